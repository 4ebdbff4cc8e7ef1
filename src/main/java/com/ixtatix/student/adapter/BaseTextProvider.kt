/*
 * Binds a titled text field for an AddBaseAdapter row and writes typed text into item.value
 * through a watcher. The watcher is attached only while the field has focus and is kept in the
 * view tag, so the next bind of the recycled view can detach it before setting new text.
 */
package com.ixtatix.student.adapter

import android.text.TextWatcher
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.ixtatix.baselibrary.app.extension.hideEditTextKeyboard
import me.hgj.jetpackmvvm.ext.view.textWatcher
import app.resources2.ViewIds

class BaseTextProvider constructor(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int
) : BaseItemProvider<StudentBaseItem>() {
    override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
        val et = helper.getView<AppCompatEditText>(ViewIds.et)
        (et.getTag(ViewIds.et) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        helper.setText(ViewIds.title, item.title)
            .setText(ViewIds.et, item.valueNoNull)
        // Only the row titled "学生姓名" is disabled; every other title stays editable.
        et.isEnabled = item.title != "学生姓名"
        // the same watcher has to be removed again, a new instance would stay attached
        val watcher = textWatcher { text ->
            item.value = text
        }
        et.setTag(ViewIds.et, watcher)
        // A view that already has focus fires no focus change, so the watcher is attached here
        // directly or edits would go unsaved.
        if (et.hasFocus()) {
            et.addTextChangedListener(watcher)
        }
        // This listener replaces the previous bind's listener, so only the current watcher is
        // added or removed.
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
