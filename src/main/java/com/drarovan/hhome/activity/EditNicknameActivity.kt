/*
 * A single-line text editor started for a result. The caller passes the title, tip, hint, length
 * limit and starting text as extras, and gets the trimmed text back under "content" with
 * RESULT_OK.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.drarovan.hhome.R
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit

/** Edits one line of text (a nickname...) of at most maxLength characters; answers it as "content". */
class EditNicknameActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_edit_nickname

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_toolbar_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_tip).text = intent.getStringExtra("tip")
        val edit = findViewById<EditText>(R.id.edit_content)
        edit.hint = intent.getStringExtra("hint")
        // Defaults to 10 characters when the caller omits maxLength. It is set before setText, so
        // the preset content is cut to the limit as well as what the user types.
        edit.filters = arrayOf(InputFilter.LengthFilter(intent.getIntExtra("maxLength", 10)))
        edit.setText(intent.getStringExtra("content"))
        ClickKit.onClick(findViewById(R.id.btn_save)) {
            val content = edit.text.toString().trim()
            // Blank or whitespace-only input is refused, with the hint shown as the message, and
            // the screen stays open.
            if (content.isEmpty()) {
                ToastKit.show(edit.hint)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("content", content))
                finish()
            }
        }
    }

    companion object {
        /**
         * Every argument except requestCode travels as an extra that onCreate reads back;
         * requestCode returns in the caller's onActivityResult.
         */
        fun startForResult(activity: Activity, requestCode: Int, title: String, tip: String, hint: String, maxLength: Int, content: String) {
            activity.startActivityForResult(Intent(activity, EditNicknameActivity::class.java)
                .putExtra("title", title)
                .putExtra("tip", tip)
                .putExtra("hint", hint)
                .putExtra("maxLength", maxLength)
                .putExtra("content", content), requestCode)
        }
    }
}
