/*
 * Shows a dialog that asks for an album name and passes the typed text to callback. The init block
 * sets the resize soft-input mode, inflates the layout and only then calls initView, which looks
 * up the field and buttons, opens the keyboard and watches the text. Confirm with non-empty text
 * calls callback and then dismisses; with empty text it only shows an error toast.
 */
package com.ixtatix.album.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.common.ClickGuard
import app.common.ToastUtils2
import resource.ColorIds
import app.resource.LayoutIds
import app.resource.ViewIds
import app.base.BaseDialog
import me.hgj.jetpackmvvm.ext.view.afterTextChange

class NewAlbumDialog(context: Context,val callback:((String)->Unit)): BaseDialog(context), View.OnClickListener {
    lateinit var editText: AppCompatEditText
    fun initView() {
        editText = findViewById(ViewIds.et)
        editText!!.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so that the keyboard opens on the name field.
        inputManager.showSoftInput(editText, 0)
        val ivClose = findViewById<AppCompatImageView>(ViewIds.iv_cancel)
        val tvCancel = findViewById<TextView>(ViewIds.tv_cancel)
        val tvConfirm = findViewById<TextView>(ViewIds.tv_confirm)
        val tvLen = findViewById<TextView>(ViewIds.tv_count)
        ivClose.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        editText!!.afterTextChange {
            // Confirm gets one color while there is text and another when the field is empty, and
            // the counter shows the length over 20, so typing "abc" shows 3/20.
            if(it.isNotEmpty()){
                tvConfirm.setTextColor(ContextCompat.getColor(context, ColorIds.color_4880FF))
            } else {
                tvConfirm.setTextColor(ContextCompat.getColor(context, ColorIds.color_4d191f25))
            }
            tvLen.text = "${it.length}/20"
        }
    }
    override fun onClick(v: View?) {
        // The guard key is the class name, so rapid clicks on any button of any instance of this
        // dialog share one throttle.
        if (ClickGuard.isDoubleClick(NewAlbumDialog::class.java.simpleName)) {
            return
        }
        when (v?.id) {
            // The close icon clears the field but leaves the dialog open; only the cancel text
            // dismisses it.
            ViewIds.iv_cancel -> editText?.setText("")
            ViewIds.tv_cancel -> dismiss()
            ViewIds.tv_confirm -> {
                val str = editText.text.toString()
                if(str.isEmpty()) {
                    ToastUtils2.showResult("必须输入相册名称", false)
                } else {
                    callback(str)
                    dismiss()
                }
                return
            }
        }
    }

    /**
     * setContentView must come before initView, because initView looks up views in this layout.
     */
    init {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentView(LayoutIds.dialog_new_album)
        initView()
    }
}
