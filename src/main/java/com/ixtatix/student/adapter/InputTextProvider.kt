/*
 * Binds the footer text field of an AddBaseAdapter row (type 4) and keeps item.value in step with
 * typed text. It uses the same focus-gated watcher, stored in the tag, as BaseTextProvider, but on
 * et_foot and without ever disabling the field.
 */
package com.ixtatix.student.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.ixtatix.baselibrary.app.extension.hideEditTextKeyboard
import me.hgj.jetpackmvvm.ext.view.textWatcher
import app.resources2.ViewIds
import android.text.TextWatcher

class InputTextProvider constructor(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int
) : BaseItemProvider<StudentBaseItem>() {
    override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
        // The watcher from this view's previous bind is read from the et_foot tag and removed, so
        // old items stop receiving edits.
        val et = helper.getView<AppCompatEditText>(ViewIds.et_foot)
        (et.getTag(ViewIds.et_foot) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        helper.setText(ViewIds.title, item.title)
            .setText(ViewIds.et_foot, item.valueNoNull)
        // the same watcher has to be removed again, a new instance would stay attached
        val watcher = textWatcher { text ->
            item.value = text
        }
        et.setTag(ViewIds.et_foot, watcher)
        // A field that is already focused gets no focus event, so it needs the watcher attached
        // now.
        if (et.hasFocus()) et.addTextChangedListener(watcher)
        et.setOnFocusChangeListener { _, b ->
            if (b) {
                et.addTextChangedListener(watcher)
            } else {
                et.removeTextChangedListener(watcher)
                et.hideEditTextKeyboard()
            }
        }
    }
}
