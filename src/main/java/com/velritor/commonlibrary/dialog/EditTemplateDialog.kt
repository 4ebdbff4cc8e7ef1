/*
 * Collects a template name in a dialog and hands it to callback when confirmed. The init block
 * sets the layout and wires the views at construction time, so focus and the soft keyboard are
 * requested before the dialog is shown. Typing recolors the confirm text and updates a count, and
 * confirm only goes ahead when the text is not empty.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.base.BaseDialog

import app.common.ClickGuard
import app.common.ToastUtils2
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import app.layoutres.RColor

import me.hgj.jetpackmvvm.ext.view.afterTextChange

class EditTemplateDialog(context: Context,val callback: (template:String) -> Unit) : BaseDialog(context), View.OnClickListener {

    private lateinit var editText: AppCompatEditText

    init {
        // Makes the window resize when the keyboard opens instead of staying under it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContentView(BaseViewIds.dialog_edit_template)
        initView()
    }

    private fun initView(){

        editText = findViewById(IdRes.et)
        editText.requestFocus()
        val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)

        findViewById<AppCompatImageView>(IdRes.iv_cancel).setOnClickListener(this)
        findViewById<TextView>(IdRes.tv_cancel).setOnClickListener(this)
        val tvConfirm = findViewById<TextView>(IdRes.tv_confirm)
        tvConfirm.setOnClickListener(this)

        val tvCount = findViewById<TextView>(IdRes.tv_count)

        editText.afterTextChange {
            tvConfirm.setTextColor(ContextCompat.getColor(context,if (it.isNotEmpty()) RColor.colorBlue else RColor.color_4d191f25))
            // Shows the length against 20; for example, typing "abc" gives "3/20". The limit is
            // not enforced here.
            tvCount.text = "${it.length}/20"
        }

    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(javaClass.simpleName)) {
            return
        }
        when (v?.id) {
            IdRes.iv_cancel -> {
                // Clearing the text fires afterTextChange, so the count goes back to 0/20 and
                // confirm takes the empty color.
                editText.setText("")
            }
            IdRes.tv_cancel -> {
                dismiss()
            }
            IdRes.tv_confirm -> {
                // Only empty text is refused, so whitespace-only names pass; on refusal, the
                // dialog stays open.
                if (editText.text.toString().isEmpty()){
                    ToastUtils2.showResult("必须输入模板名称", false)
                    return
                }
                callback(editText.text.toString())
                dismiss()
            }
        }
    }
}
