/*
 * Verifies a phone number by SMS code and then opens the password screen, in a reset mode or a
 * modify mode chosen by the "isModify" intent extra. onContentChanged wires up the views. The
 * get-code button calls sendCodeMobileExist, which on success starts a 60-step countdown on that
 * button. The next button calls checkSms, which on success forwards the mobile, the code and the
 * mode to PasswordActivity. Every Rx subscription is handed to addSubscribe.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.RxTimer
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivity() {

    private val mSystemPresenter: SystemPresenter by lazy { SystemPresenter(this) }
    // Read lazily from the launching intent, and false when the extra is absent, which matches
    // start's default.
    private val isModify by lazy { intent.getBooleanExtra("isModify", false) }


    override fun getLayoutId() = R.layout.activity_forget_pwd

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and released in onDestroy under the same key, so the
        // two calls stay paired.
        EventBus.register("TYPE_LOGIN", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        super.onDestroy()
    }


    override fun onContentChanged() {
        super.onContentChanged()

        if (isModify) {
            tv_title.text = "更改密码"
            // In modify mode the field is prefilled from the stored user and locked. If no user is
            // stored, the field stays empty and disabled, so the 11-character check keeps the next
            // button off.
            edit_mobile.setText(UserStore(this).getUser()?.mobile)
            edit_mobile.isEnabled = false
        } else {
            tv_title.text = "忘记密码"
        }

        edit_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Both watchers run the same check, so editing either field updates the button.
                // For example, 11 characters plus a 3-character code leaves it disabled.
                btn_next.isEnabled = edit_mobile.text.toString().length == 11 && edit_code.text.toString().length == 4
                if (p0.isNullOrEmpty()) {
                    btn_mobile_delete.visibility = View.INVISIBLE
                } else {
                    btn_mobile_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        edit_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                btn_next.isEnabled = edit_mobile.text.toString().length == 11 && edit_code.text.toString().length == 4
                if (p0.isNullOrEmpty()) {
                    btn_code_delete.visibility = View.INVISIBLE
                } else {
                    btn_code_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        ClickKit.onClick(btn_get_code) {
            sendCodeMobileExist()
        }

        // Clearing through setText fires the field's watcher, which hides this button and disables
        // next.
        btn_mobile_delete.setOnClickListener { edit_mobile.setText(null) }
        btn_code_delete.setOnClickListener { edit_code.setText(null) }

        ClickKit.onClick(btn_next) {
            checkSms()
        }

    }

    /**
     *@Description 重置密码流程 发送验证码
     */
    private fun sendCodeMobileExist() {
        val mobile = edit_mobile.text.toString()
        // Only the length is checked here, not the characters.
        if (mobile.length != 11) {
            ToastKit.show("请输入正确的手机号")
            return
        }
        // doFinally hides the loader after both success and error.
        showLoad()
        val disposable = mSystemPresenter.sendCodeMobileExist(mobile)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    // The countdown starts only after the request succeeds, so a failed send
                    // leaves the button usable.
                    countDown()
                }) { ErrorHandler.capture(it) }
        addSubscribe(disposable)
    }

    /**
     *@Description 60秒倒计时
     */
    private fun countDown() {
        // Each tick value is formatted into reset_get_code while the button stays disabled.
        // doFinally restores the label and re-enables the button when the countdown completes,
        // errors or is disposed.
        val disposable = RxTimer
                .countDown(60)
                .doFinally({
                    btn_get_code.isEnabled = true
                    btn_get_code.setText(R.string.get_code)
                })
                .subscribe({
                    btn_get_code.isEnabled = false
                    btn_get_code.text = getString(R.string.reset_get_code, it)
                }, { })
        addSubscribe(disposable)
    }


    /**
     *@Description 校验手机验证码
     */
    private fun checkSms() {
        val mobile = edit_mobile.text.toString()
        val code = edit_code.text.toString()
        // No length check is made here, because the next button is only enabled once both lengths
        // match.
        showLoad()
        val disposable = mSystemPresenter.checkSms(mobile, code)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    // On success the same mobile and code that passed verification are forwarded,
                    // together with the mode flag.
                    PasswordActivity.start(this, 2, mobile, code,isModify)
                }) { ErrorHandler.capture(it) }
        addSubscribe(disposable)
    }

    companion object {
        /**
         * Omitting isModify opens the screen in reset mode.
         */
        fun start(context: Context, isModify: Boolean = false) {
            context.startActivity(Intent(context, ForgetPwdActivity::class.java).apply { putExtra("isModify", isModify) })
        }
    }
}
