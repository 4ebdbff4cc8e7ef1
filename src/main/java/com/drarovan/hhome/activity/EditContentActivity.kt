/*
 * Edits one text value handed over in the launching intent and returns it as the activity result.
 * start packs the title, maximum length, initial text and input type into the intent, and the lazy
 * properties read them back when the layout is set. While the field is empty, the text watcher
 * disables the confirm button and greys it out. Confirming writes the text into that same intent
 * and finishes with RESULT_OK.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_edit_content.*

class EditContentActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_edit_content

    private val title by lazy { intent.getStringExtra("title") }
    // Falls back to a 10-character limit when the extra is absent.
    private val length by lazy { intent.getIntExtra("length", 10) }
    private val content by lazy { intent.getStringExtra("content") }
    // Falls back to 0 when the extra is absent, though start always supplies a value,
    // TYPE_CLASS_TEXT by default.
    private val inputType by lazy { intent.getIntExtra("inputType", 0) }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = title
        edit_content.filters = arrayOf(InputFilter.LengthFilter(length))
        edit_content.inputType = inputType
        edit_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Covers both a null Editable and an empty one, so clearing the last character
                // disables the button again.
                if (s.isNullOrEmpty()) {
                    btn_confirm.isEnabled = false
                    btn_confirm.setColor(Color.parseColor("#F5F5F5"))
                    btn_confirm.setTextColor(Color.parseColor("#666666"))
                } else {
                    btn_confirm.isEnabled = true
                    btn_confirm.setColor(Color.parseColor("#3878B8"))
                    btn_confirm.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Set after the watcher is attached so the confirm button's enabled state and colours
        // match the prefilled text; null content leaves it disabled. The length filter may cut the
        // prefilled text, so the cursor goes to the end of what the field holds.
        edit_content.setText(content)
        edit_content.setSelection(edit_content.text.length)
        // Posted rather than called directly, so the keyboard request runs after this setup has
        // finished.
        edit_content.post {
            KeyboardUtils.showKeyboard(edit_content)
        }

        ClickKit.onClick(btn_confirm) {
            val contents = edit_content.text.toString()
            // The button is disabled while the field is empty, so this toast is only a fallback.
            if (contents.isEmpty()) {
                ToastKit.show("请输入内容")
            } else {
                // The activity's own intent is reused as the result, so the caller gets back every
                // extra it sent, with "content" replaced by the edited text.
                intent.putExtra("content", contents)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        /**
         * The method block runs on the intent before launch, so the caller can add extras, which
         * also come back in the result.
         */
        fun start(activity: Activity, requestCode: Int, title: String, length: Int, content: String?, inputType: Int = InputType.TYPE_CLASS_TEXT, method: Intent.() -> Unit = {}) {
            val intent = Intent(activity, EditContentActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("length", length)
            intent.putExtra("content", content)
            intent.putExtra("inputType", inputType)
            intent.method()
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
