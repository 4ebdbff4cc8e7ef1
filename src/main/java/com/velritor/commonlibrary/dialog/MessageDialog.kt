/*
 * A confirm/cancel message dialog with a transparent window background. Callers may set the title
 * and button texts at any time. Each setter stores the text in a field and also writes it to the
 * view if that view already exists, and onCreate applies the stored texts once the layout is
 * inflated on the first show(). A click on either button calls the matching ConfirmCallback method
 * and then dismisses the dialog, unless ClickGuard reports it as a double click. hideGroup and
 * getTitleView rely on the views, so they only work after show().
 */
package com.velritor.commonlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.callback.ConfirmCallback
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import app.common.ClickGuard

class MessageDialog(context: Context) : Dialog(context), View.OnClickListener {
    private var titleView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var group: Group? = null
    private var listener: ConfirmCallback? = null
    private var titleText: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background is made transparent so that only the layout's own shape is drawn,
        // not the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(BaseViewIds.dialog_message)
        // These views only exist after onCreate, which runs on the first show(). Texts set
        // before show() are kept and applied here.
        titleView =  findViewById(IdRes.tv_dialog_title)
        cancelView =  findViewById(IdRes.tv_cancel)
        confirmView =  findViewById(IdRes.tv_confirm)
        group =  findViewById(IdRes.group)
        titleText?.let { titleView?.text = it }
        cancelText?.let { cancelView?.text = it }
        confirmText?.let { confirmView?.text = it }

        findViewById<TextView>(IdRes.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(IdRes.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The guard key is the class's simple name, so all MessageDialog instances share one key.
        if (ClickGuard.isDoubleClick(MessageDialog::class.java.simpleName)) {
            return
        }
        when(v?.id){
            IdRes.tv_confirm -> {
                // The listener runs before dismiss(). With no listener set, the button still
                // closes the dialog.
                listener?.confirm()
                dismiss()
            }
            IdRes.tv_cancel -> {
                listener?.cancel()
                dismiss()

            }
        }
    }

    /**
     * 标题文本
     */
    fun setTitleText(title: CharSequence) {
        titleText = title
        titleView?.text = title
    }

    fun setTitleText(title: String) {
        titleText = title
        titleView?.text = title
    }

    /**
     * 取消键文本
     */
    fun setCancelText(title: String) {
        cancelText = title
        cancelView?.text = title
    }

    /**
     * 确定键文本
     */
    fun setConfirmText(title: String) {
        confirmText = title
        confirmView?.text = title
    }

     fun setOnDialogClickListener(l: ConfirmCallback) {
        listener = l
    }

    fun hideGroup() {
        // group is assigned only in onCreate, so calling this before show() throws from the !!
        // operator.
        group!!.visibility = View.GONE
    }

    fun getTitleView(): TextView? {
        return titleView
    }
}
