/*
 * Screen where the user enters a four-character SMS code for a mobile number, then either logs in
 * or binds a WeChat or Alipay account, depending on the type passed at launch. start puts the
 * mobile, type and optional code into the intent, and lazy properties read them back on first use.
 * onContentChanged wires the input, delete, resend and login buttons, then starts the resend
 * countdown. Each request shows a loader, hides it in doFinally and passes its subscription to
 * addSubscribe. On success the screen opens HomeActivity and posts "TYPE_LOGIN", or opens
 * PasswordActivity.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.RxTimer
import kotlinx.android.synthetic.main.activity_code.*

class CodeActivity : BaseActivity() {

    companion object {
        const val TYPE_NONE = 1
        const val TYPE_WECHAT = 2
        const val TYPE_ALIPAY = 3

        /**
         * code is passed as the third argument of both bind requests, while loginByCode never
         * reads it, so plain login can leave it null.
         */
        fun start(context: Context, mobile: String, type: Int = TYPE_NONE, code: String? = null) {
            val intent = Intent(context, CodeActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("type", type)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }

    private val type by lazy { intent.getIntExtra("type", TYPE_NONE) }
    private val mobile by lazy { intent.getStringExtra("mobile") }
    private val mCode by lazy { intent.getStringExtra("code") }

    private val systemPresenter by lazy { SystemPresenter(this) }

    override fun getLayoutId(): Int = R.layout.activity_code

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy so the registration under "TYPE_LOGIN" ends with
        // this activity.
        EventBus.register("TYPE_LOGIN", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        super.onDestroy()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_send_code_to_mobile.text = getString(R.string.send_code_to_mobile, mobile)

        edit_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly four characters: "123" and "12345" leave login disabled,
                // "1234" enables it.
                btn_login.isEnabled = s != null && s.length == 4
                if (s == null || s.isEmpty()) {
                    btn_edit_delete.visibility = View.INVISIBLE
                } else {
                    btn_edit_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btn_edit_delete.setOnClickListener {
            edit_code.setText(null)
        }

        btn_get_code.setOnClickListener {
            sendCode()
        }
        ClickKit.onClick(btn_login) {
            // Any type other than TYPE_WECHAT or TYPE_ALIPAY, including the default TYPE_NONE,
            // falls through to plain code login.
            when (type) {
                TYPE_WECHAT -> bindAccount()
                TYPE_ALIPAY -> bindAccountAlipay()
                else -> loginByCode()
            }
        }
        // Runs without calling sendCode first, so the resend button starts disabled until the
        // first countdown ends.
        countDown()
    }

    private fun bindAccount() {
        val code = edit_code.text.toString()
        showLoad()
        systemPresenter.bindAccount(mobile, code, mCode).doFinally {
            hideLoad()
        }.subscribe({
            // Matches only the string "0", so a numeric 0 or a missing key takes the
            // PasswordActivity branch.
            if ("0" == it["toSetPassword"]) {
                HomeActivity.start(this)
                EventBus.post("TYPE_LOGIN")
            } else {
                PasswordActivity.start(this, 1)
            }
        }, { ErrorHandler.capture(it) }).let { addSubscribe(it) }
    }

    private fun bindAccountAlipay() {
        val code = edit_code.text.toString()
        showLoad()
        systemPresenter.bindAccountAlipay(mobile, code, mCode).doFinally {
            hideLoad()
        }.subscribe({
            // Converts the value through its string form to Double, so "0", 0 and 0.0 all count as
            // zero. A missing key yields null, which is not equal to 0.0.
            if (it["toSetPassword"]?.toString()?.toDouble() == 0.0) {
                HomeActivity.start(this)
                EventBus.post("TYPE_LOGIN")
            } else {
                PasswordActivity.start(this, 1)
            }
        }, { ErrorHandler.capture(it) }).let { addSubscribe(it) }
    }

    private fun countDown() {
        // doFinally re-enables the button when the timer completes, fails or is disposed. The
        // error handler is empty, so a failure only ends the countdown.
        RxTimer.countDown(60).doFinally {
            btn_get_code.isEnabled = true
            btn_get_code.setText(R.string.get_code)
        }.subscribe(
                {
                    btn_get_code.isEnabled = false
                    // Each tick disables the button and shows the emitted value in the
                    // reset_get_code text.
                    btn_get_code.text = getString(R.string.reset_get_code, it)
                }
        ) {}.let { addSubscribe(it) }
    }

    private fun loginByCode() {
        val code = edit_code.text.toString()
        showLoad()
        systemPresenter.loginByCode(mobile, code).doFinally { hideLoad() }
                .subscribe({
                    if ("0" == it["toSetPassword"]) {
                        HomeActivity.start(this)
                        EventBus.post("TYPE_LOGIN")
                    } else {
                        PasswordActivity.start(this, 1)
                    }
                }, { ErrorHandler.capture(it) })
                .let { addSubscribe(it) }
    }


    private fun sendCode() {
        showLoad()
        systemPresenter.sendCode(mobile)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("验证码已发送")
                    // The countdown restarts only after a successful send, and a failed send
                    // leaves the button enabled.
                    countDown()
                }, { ErrorHandler.capture(it) })
                .let { addSubscribe(it) }
    }
}
