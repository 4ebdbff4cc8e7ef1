/*
 * Binds the rows of one inner health-form list: type 1 rows show a title plus either an edit field
 * or, when t is "K", a date text that opens a date picker, while type 2 header rows need no
 * binding. Edited text reaches item.value through a ValueWatcher kept in the EditText's tag, and a
 * picked date is written to both item.value and the text view. Each bind first detaches the
 * watcher left by the view's previous item.
 */
package com.ixtatix.student.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.utils.PickerUtil
import com.ixtatix.baselibrary.app.extension.hideEditTextKeyboard
import com.ixtatix.student.ui.activity.AddHealthActivity
import me.hgj.jetpackmvvm.ext.util.dp2px
import app.common.DateUtil
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds

class AddHealthChildAdapter: BaseMultiItemQuickAdapter<StudentBaseItem, BaseViewHolder>() {
    init {
        addItemType(1, LayoutIds.item_add_health_child)
        addItemType(2, LayoutIds.item_add_health_head)
    }

    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {
        when(holder.itemViewType) {
            1 -> {
                // The removal right below uses the tag set on the last bind, so typing in a
                // recycled view can no longer change the item it showed before.
                val et = holder.getView<AppCompatEditText>(ViewIds.et)
                (et.getTag(ViewIds.et) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                holder.setText(ViewIds.title, item.title)
                    .setText(ViewIds.et, item.valueNoNull)
                    .setGone(ViewIds.v, item.t == "K")
                val text = holder.getView<AppCompatTextView>(ViewIds.tv)
                // Rows with t "C" still show their value but cannot be edited.
                et.isEnabled = item.t != "C"

                // The watcher is attached only while the field has focus, so text set during
                // binding is not written into item. The same instance is kept in the view tag so it
                // can be removed again, also when the row is rebound while focused.
                val watcher = ValueWatcher(item, et)
                et.setTag(ViewIds.et, watcher)
                if (et.hasFocus()) {
                    et.addTextChangedListener(watcher)
                }
                // Setting a listener replaces the one from the previous bind, so focus changes
                // only ever add or remove this bind's watcher.
                et.setOnFocusChangeListener { view, b ->
                    if (b) {
                        et.addTextChangedListener(watcher)
                    } else {
                        et.removeTextChangedListener(watcher)
                        et.hideEditTextKeyboard()
                    }
                }
                if (item.t == "K") {
                    text.hint = "请选择"
                    text.post {
                        text.compoundDrawablePadding = context.dp2px(6)
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableResources.icon_go), null)
                    }
                    text.text = item.valueNoNull
                    // Visibility is switched both ways because a recycled view may last have been
                    // bound as the other kind of row, and the else branch undoes what this branch
                    // does.
                    if (text.visibility == View.GONE) {
                        text.visibility = View.VISIBLE
                    }
                    if (et.visibility == View.VISIBLE) {
                        et.visibility = View.GONE
                    }
                    text.setOnClickListener {
                        // The picker starts at today when the text is empty; a text that fails to
                        // parse, or makes string2Date return null so that !! throws, also falls
                        // back to today.
                        val entity = if (text.text.toString().isEmpty()) {
                            DateEntity.today()
                        } else {
                            try {
                                val date = DateUtil.string2Date(text.text.toString())
                                DateEntity.target(date!!)
                            } catch (e: Exception) {
                                DateEntity.today()
                            }
                        }

                        // The adapter's context must be an AddHealthActivity, or this cast throws
                        // when the date text is tapped.
                        PickerUtil.showDatePicker(context as AddHealthActivity, entity,
                            action = {
                                text.text = it
                                item.value = it
                            }
                        )
                    }
                } else {
                    if (text.visibility == View.VISIBLE) {
                        text.visibility = View.GONE
                    }
                    if (et.visibility == View.GONE) {
                        et.visibility = View.VISIBLE
                    }
                }
            }

            2 -> {}
        }
    }

    /**
     * The text is trimmed before it is stored, so typing "  12 " stores "12". The alignment test
     * uses the untrimmed text, though, so only a truly empty field gets start gravity with
     * right-to-left direction, while "  " stores "" and is still end-aligned.
     */
    class ValueWatcher constructor(private val item: StudentBaseItem, private val text: AppCompatEditText): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            item.value = s.toString().trim()
            if (TextUtils.isEmpty(s.toString())) {
                //左对齐
                text.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                text.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                //右对齐
                text.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                text.textDirection = View.TEXT_DIRECTION_LTR
            }
        }
    }
}
