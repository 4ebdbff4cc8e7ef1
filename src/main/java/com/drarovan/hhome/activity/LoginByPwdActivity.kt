/*
 * Runs the mobile-and-password login screen, with WeChat and Alipay sign-in and a route to
 * password recovery. Text watchers on both fields enable the login button only when the mobile
 * number has 11 characters and the password is non-empty. Each login request goes through
 * SystemPresenter as a subscription registered with addSubscribe, and the loading indicator is
 * shown before it and hidden when it ends. On success the screen opens HomeActivity and posts
 * "TYPE_LOGIN" on EventBus, which closes every screen registered under that key, including this
 * one.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.OpenAuthTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import app.common.Logger
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.AlipayAuthHelper
import com.drarovan.hhome.widget.AgreementSpan
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login_by_pwd.*

class LoginByPwdActivity : BaseActivity() {

    // Filled by component().inject in onCreate and used only to store the token from the Alipay
    // login.
    @Inject
    lateinit var mUserStore: UserStore

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginByPwdActivity::class.java))
        }
    }

    // Created on first use, so no presenter exists until a login is attempted.
    private val mSystemPresenter by lazy { SystemPresenter(this) }
    private val mWeiXinAPI by lazy { WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true) }

    override fun getLayoutId(): Int = R.layout.activity_login_by_pwd

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        // Registered under "TYPE_LOGIN" so a later post("TYPE_LOGIN") closes every login
        // screen at once. onDestroy removes this entry again.
        EventBus.register("TYPE_LOGIN", this)
        // Injection runs before super.onCreate, so mUserStore is set before any base-class setup
        // runs.
        component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        super.onDestroy()
    }

    // The framework calls this once the content view has been set, so the layout views used below
    // already exist.
    override fun onContentChanged() {
        super.onContentChanged()
        val content = getString(R.string.login_agreement)
        val spanContent = SpannableString(content)
        // Offsets 14–20 and 21–27 are character positions in R.string.login_agreement, with the
        // end excluded, so each link covers six characters; if that string is shorter than 27
        // characters, setSpan throws.
        spanContent.setSpan(
            AgreementSpan(this, "file:///android_asset/HTMLTemplate.bundle/userAgreement.html", "用户协议", R.color.color_507daf),
            14,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent.setSpan(
            AgreementSpan(this, "file:///android_asset/HTMLTemplate.bundle/privacy.html", "隐私政策", R.color.color_507daf),
            21,
            27,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_login_agreement.text = spanContent
        // A transparent highlight stops a tapped link from being tinted, and LinkMovementMethod
        // passes touches on the text to its spans so the links respond.
        tv_login_agreement.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        tv_login_agreement.movementMethod = LinkMovementMethod.getInstance()

        // The length is the only test, so 11 characters of any kind pass: "1380013800" (10) keeps
        // the button disabled and "13800138000" (11) enables it once a password is present.
        edit_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(temp: Editable?) {
                val isMobileValid = edit_mobile.text.toString().length == 11
                val isPasswordValid = edit_password.text.toString().isNotEmpty()
                btn_login.isEnabled = isMobileValid && isPasswordValid

                // INVISIBLE rather than GONE keeps the delete button's space, so the field does
                // not shift as its text appears and disappears.
                if (temp.isNullOrEmpty()) {
                    btn_mobile_delete.visibility = View.INVISIBLE
                } else {
                    btn_mobile_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Uses the same rule as the mobile watcher, because a change to either field can flip the
        // login button.
        edit_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(temp: Editable?) {
                val isMobileValid = edit_mobile.text.toString().length == 11
                val isPasswordValid = edit_password.text.toString().isNotEmpty()
                btn_login.isEnabled = isMobileValid && isPasswordValid

                if (temp.isNullOrEmpty()) {
                    btn_password_delete.visibility = View.INVISIBLE
                } else {
                    btn_password_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        ClickKit.apply {
            // 微信登陆
            onClick(btn_login_wechat) {
                loginWechat()
            }

            // 支付宝登陆
            onClick(btn_login_alipay) {
                // Only result code 9000 continues to the server login, and a missing auth_code is
                // still sent as an empty string; any other code shows a toast.
                AlipayAuthHelper.auth(this@LoginByPwdActivity, object : OpenAuthTask.Callback {
                    override fun onResult(resultCode: Int, resultStatus: String?, result: Bundle) {
                        when (resultCode) {
                            9000 -> {
                                val authCode = result.getString("auth_code") ?: ""
                                Logger.debug("LoginByPwdActivity", "authCode = $authCode")
                                alipayLogin(authCode)
                            }
                            else -> {
                                ToastKit.show("授权失败，请稍后再试")
                            }
                        }
                    }
                })
            }

            // 忘记密码
            onClick(btn_forget_pwd) {
                ForgetPwdActivity.start(this@LoginByPwdActivity)
            }

            onClick(btn_login) {
                loginByPwd()
            }
        }

        btn_mobile_delete.setOnClickListener {
            // Clearing the text fires the watcher above, which hides this button and disables
            // login.
            edit_mobile.setText(null)
        }
        btn_password_delete.setOnClickListener {
            edit_password.setText(null)
        }
    }

    // Swaps the Alipay auth code for a server reply and picks the next screen from its flags,
    // hiding the loader on both success and error.
    private fun alipayLogin(authCode: String) {
        showLoad()
        addSubscribe(mSystemPresenter.alipayLogin(authCode)
            .doFinally(this::hideLoad)
            .subscribe({
                val alipayUserId = it["alipayUserId"]
                // a value of 0 means no mobile binding is required
                val toBindMobile = it["toBindMobile"].toString().toDouble() == 0.0
                val token = it["token"]?.toString()
                // If toSetPassword is absent, the safe call yields null, the comparison is false,
                // and the flow goes to PasswordActivity.
                val toSetPassword = it["toSetPassword"]?.toString()?.toDouble() == 0.0
                // Three outcomes: if both flags are 0, the token is saved and the user goes home;
                // if toBindMobile is 0 but toSetPassword is not, the token is saved and password
                // setup opens with mode 1; otherwise binding opens with mode 2 and the Alipay user
                // id.
                if (toBindMobile) {
                    mUserStore.saveToken(token)
                    if (toSetPassword) {
                        HomeActivity.start(this)
                        // Posted after HomeActivity starts, so this screen and any other
                        // registered login screens close behind it.
                        EventBus.post("TYPE_LOGIN")
                    } else
                        PasswordActivity.start(this, 1)
                } else {
                    BindingActivity.start(this, 2, alipayUserId.toString())
                }
            }, { e ->
                ErrorHandler.handle(e, this)
            })
        )
    }


    // Reads the fields when tapped; the button's enabled state is the only check on the input, and
    // failures go to ErrorHandler.capture rather than to handle as in the Alipay flow.
    private fun loginByPwd() {
        val mobile = edit_mobile.text.toString()
        val password = edit_password.text.toString()
        showLoad()
        addSubscribe(mSystemPresenter.loginByPwd(mobile, password)
            .doFinally(this::hideLoad)
            .subscribe({
                HomeActivity.start(this)
                EventBus.post("TYPE_LOGIN")
            }, ErrorHandler::capture)
        )
    }

    private fun loginWechat() {
        // When WeChat is not installed, only a toast is shown and no request is built.
        if (mWeiXinAPI.isWXAppInstalled) {
            // The app is registered before sendReq on each tap, and the snsapi_userinfo scope asks
            // for the user's profile; this method only sends the request.
            mWeiXinAPI.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            req.apply {
                scope = "snsapi_userinfo"
            }
            mWeiXinAPI.sendReq(req)
        } else {
            ToastKit.show("抱歉，您尚未安装微信，暂不能使用微信登录")
        }
    }

}
