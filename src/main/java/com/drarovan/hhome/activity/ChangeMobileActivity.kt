/*
 * Changes the signed-in account's mobile number. The get-code button first checks that the number
 * has 11 characters and then asks the server to send an SMS code. On success it runs a 60-step
 * countdown that disables the button and shows the count, and restores the button when the
 * countdown ends or is disposed. Next submits the number and the code. On success it posts
 * "TYPE_CHANGE_MOBILE" on the app's EventBus, shows a toast and closes.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.RxTimer
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit

/** Moves the account to a new mobile, proved by an SMS code; then the mobile's detail page closes too. */
class ChangeMobileActivity : BaseActivity() {
    private val systemPresenter by lazy { SystemPresenter(this) }
    private val userPresenter by lazy { UserPresenter(this) }

    override fun getLayoutId() = R.layout.activity_change_mobile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_toolbar_title).text = "更换手机号"
        val mobile = findViewById<EditText>(R.id.edit_mobile)
        val code = findViewById<EditText>(R.id.edit_code)
        val getCode = findViewById<Button>(R.id.btn_get_code)
        ClickKit.onClick(getCode) {
            // Only the length is checked: a 10- or 12-character entry shows a toast and sends
            // nothing.
            if (mobile.text.length != 11) {
                ToastKit.show("请输入正确的手机号")
                return@onClick
            }
            showLoad()
            addSubscribe(systemPresenter.sendCode(mobile.text.toString()).doFinally(::hideLoad).subscribe({
                // The countdown is nested in the send's success handler, so it starts only after
                // the code went out. doFinally runs both on completion and on disposal, so the
                // button comes back either way.
                addSubscribe(RxTimer.countDown(60).doFinally {
                    getCode.isEnabled = true
                    getCode.setText(R.string.get_code)
                }.subscribe {
                    getCode.isEnabled = false
                    // Each value the timer emits fills the reset_get_code format, so the label
                    // shows that count while the button stays disabled.
                    getCode.text = getString(R.string.reset_get_code, it)
                })
            }, ErrorHandler::capture))
        }
        ClickKit.onClick(findViewById(R.id.btn_next)) {
            showLoad()
            // The number and the code go as typed; only the server's reply decides whether the
            // change succeeded.
            addSubscribe(userPresenter.changeMobile(mobile.text.toString(), code.text.toString()).doFinally(::hideLoad).subscribe({
                ToastKit.show("修改成功")
                EventBus.post("TYPE_CHANGE_MOBILE")
                finish()
            }, ErrorHandler::capture))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeMobileActivity::class.java))
        }
    }
}
