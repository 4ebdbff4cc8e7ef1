/*
 * Builds two numeric password fields and a confirm button in code. Confirming checks that the
 * first entry is exactly four digits and that the second entry matches it, and shows a toast for
 * the first check that fails. Only when both pass is the password passed to the public listener,
 * which the caller sets before showing, and the dialog closed.
 */
package com.drarovan.hhome.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.drarovan.hhome.listener.ActionListener2
import com.yancy.yykit.utils.ToastKit

/** Sets the app lock's number password: 4 digits, entered twice. */
class SettingPwdSheetDialogFragment : DialogFragment() {
    var listener: ActionListener2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val first = EditText(context).apply { hint = "请输入4位数字密码"; inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        // Copies the first field's numeric, hidden input type.
        val second = EditText(context).apply { hint = "请再次输入密码"; inputType = first.inputType }
        val confirm = Button(context).apply { text = "确定" }
        confirm.setOnClickListener {
            val password = first.text.toString()
            when {
                // matches needs the whole text to fit the pattern, so "12345" and "12a4" fail and
                // "0123" passes.
                !password.matches(Regex("\\d{4}")) -> ToastKit.show("请输入4位数字密码")
                password != second.text.toString() -> ToastKit.show("两次输入的密码不一致")
                else -> {
                    listener?.onAction("SettingPwdSheetDialogFragment.SET_PWD", password)
                    dismiss()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(first)
            addView(second)
            addView(confirm)
        }
    }
}
