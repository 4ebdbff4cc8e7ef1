/*
 * Confirmation dialog wired in init: cancel only closes it, while confirm runs the caller's
 * callback first and closes it afterwards.
 */
package com.ixtatix.student.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.BaseDialog
import app.resources2.LayoutIds
import app.resources2.ViewIds
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ArchivesSyncDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : BaseDialog(context) {

    init {
        setContentView(LayoutIds.dialog_archives_sync)
        setOnclickNoRepeat(findViewById<View>(ViewIds.tv_cancel)) {
            dismiss()
        }
        setOnclickNoRepeat(findViewById<TextView>(ViewIds.tv_confirm)) {
            confirmCallback()
            dismiss()
        }
    }
}
