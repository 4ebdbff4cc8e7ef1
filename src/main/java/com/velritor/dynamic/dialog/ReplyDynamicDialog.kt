/*
 * A bottom-sheet dialog for typing a reply. It opens with the input focused, requests the keyboard
 * and shows the caller's hint. On send it passes the trimmed text to the reply callback and
 * closes. Empty or whitespace-only input shows a toast and leaves the dialog open.
 */
package com.velritor.dynamic.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.dynamic.R
import com.velritor.widget.ClearEditText
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import app.common.ToastUtils2

class ReplyDynamicDialog(
    context: Context,
    private val hintString: String,
    private val reply: (String) -> Unit,
) : BottomSheetDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // Adjust-resize lets the window shrink so the sheet stays above the keyboard.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setContentView(R.layout.dialog_reply_dynamic)
        // These lookups need setContentView to have run first, and the !! throws if the layout
        // lacks either id.
        val etComment = findViewById<ClearEditText>(R.id.et_comment)!!
        val tvSend = findViewById<AppCompatTextView>(R.id.tv_send)!!
        etComment.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(etComment, 0)
        etComment.hint = hintString
        setOnclickNoRepeat(tvSend) {
            if (etComment.text.toString().trim().isEmpty()) {
                ToastUtils2.showResult("必须输入评论内容",false)
                return@setOnclickNoRepeat
            }
            reply.invoke(etComment.text.toString().trim())
            dismiss()
        }
        // The send button's selected state follows the untrimmed text, so spaces alone mark it
        // selected even though sending rejects them.
        etComment.afterTextChange { s ->
            tvSend.isSelected = s.isNotEmpty()
        }
    }
}
