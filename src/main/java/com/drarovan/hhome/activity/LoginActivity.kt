/*
 * Runs the login screen, where the user can request an SMS code for a phone number, open password
 * login, or sign in through WeChat or Alipay. WeChat login takes two steps: loginWechat sends an
 * auth request, and the result comes back later as a WechatLoginModel event to wechatLogin, which
 * passes the code on to loginWithWechatCode. Alipay returns its auth code directly to a callback,
 * which calls alipayLogin. Both server replies are read as maps and route the user to the home,
 * password or binding screen. Event-bus registration in onCreate must be undone in onDestroy.
 */
package com.drarovan.hhome.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.OpenAuthTask
import com.yancy.yykit.config.env.EnvKit
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.WechatLoginModel
import com.drarovan.hhome.utils.AlipayAuthHelper
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.widget.AgreementSpan
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.family_activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity() {
    companion object {
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, LoginActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity context,
            // such as an application or service context.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var mUserStore: com.drarovan.hhome.store.UserStore

    /**
     * The presenter and the WeChat API object are built on first use, not when the activity is
     * constructed.
     */
    private val systemPresenterLazy = kotlin.lazy { com.drarovan.hhome.presenter.SystemPresenter(this) }
    private val weiXinApiLazy = kotlin.lazy {
        com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true)
    }

    private fun initAppbar() {
        appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        tv_toolbar_title.text = "登录"
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
    }

    override fun getLayoutId(): Int = R.layout.family_activity_login

    override fun onContentChanged() {
        super.onContentChanged()

        initAppbar()

        // 手机号编辑框 输入逻辑
        edit_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The delete button is shown only while there is text, and Next is enabled only at
                // exactly 11 characters.
                if (s == null || s.isEmpty()) {
                    btn_edit_delete.visibility = View.INVISIBLE
                } else {
                    btn_edit_delete.visibility = View.VISIBLE
                }
                btn_next.isEnabled = s != null && s.length == 11
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        btn_edit_delete.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which hides this button and disables
            // Next again.
            edit_mobile.setText(null)
        }

        // 登录协议
        val agreement = getString(R.string.login_agreement)
        val agreementSpan = SpannableString(agreement)
        // The span ranges are fixed character offsets into R.string.login_agreement, so if that
        // string's wording changes, both ranges must be updated to match.
        agreementSpan.setSpan(
                AgreementSpan(
                        this,
                        "file:///android_asset/HTMLTemplate.bundle/userAgreement.html",
                        "用户协议",
                        R.color.color_507daf
                ), 14, 20,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementSpan.setSpan(
                AgreementSpan(
                        this,
                        "file:///android_asset/HTMLTemplate.bundle/privacy.html",
                        "隐私政策",
                        R.color.color_507daf
                ), 21, 27,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_login_agreement.text = agreementSpan
        // A transparent highlight stops a colored box from appearing on tap, and
        // LinkMovementMethod is what routes taps on the text to its clickable spans.
        tv_login_agreement.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        tv_login_agreement.movementMethod = LinkMovementMethod.getInstance()

        // 密码登录
        ClickKit.onClick(btn_login_by_pwd) {
            LoginByPwdActivity.start(this)
        }

        // 获取验证码
        ClickKit.onClick(btn_next) {
            sendCode()
        }

        // 微信登录
        ClickKit.onClick(btn_login_wechat) {
            loginWechat()
        }
        // 支付宝登录
        ClickKit.onClick(btn_login_alipay) {
            AlipayAuthHelper.auth(this, object : OpenAuthTask.Callback {
                override fun onResult(resultStatus: Int, resultMemo: String?, resultResult: Bundle) {
                    // On any other status a toast is shown. A missing auth_code is passed on as an
                    // empty string.
                    if (resultStatus == 9000) {
                        val authCode = resultResult.getString("auth_code") ?: ""
                        alipayLogin(authCode)
                    } else {
                        ToastKit.show("授权失败，请稍后再试")
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and both event-bus registrations happen before super.onCreate, so they are in
        // place before anything super.onCreate triggers.
        isClickIntercept = false
        EventBus.register("TYPE_LOGIN", this)
        // The check is needed because greenrobot EventBus throws if the same subscriber is
        // registered twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
        component().inject(this)
        super.onCreate(savedInstanceState)
        setBlackStatusBar(false)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        // Both buses are released here; otherwise the destroyed activity would still receive
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Receives the WeChat auth result on the main thread. A failed result is ignored, and a
     * successful one with a null code throws at the !! operator.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun wechatLogin(loginModel: WechatLoginModel) {
        if (loginModel.success) {
            loginWithWechatCode(loginModel.code!!)
        }
    }

    private val systemPresenter: com.drarovan.hhome.presenter.SystemPresenter
        get() = systemPresenterLazy.value

    private val weiXinAPI: com.tencent.mm.opensdk.openapi.IWXAPI
        get() = weiXinApiLazy.value

    private fun loginWechat() {
        if (weiXinAPI.isWXAppInstalled) {
            // The app is registered with WeChat before every request, and only the user-info scope
            // is asked for.
            weiXinAPI.registerApp("YOUR_WECHAT_APP_ID")

            val req = com.tencent.mm.opensdk.modelmsg.SendAuth.Req()
            req.scope = "snsapi_userinfo"
            weiXinAPI.sendReq(req)
        } else {
            ToastKit.show("抱歉，您尚未安装微信，暂不能使用微信登录")
        }
    }

    private fun sendCode() {
        val phone = edit_mobile.text.toString()
        // When the environment type is 2 or 3, no code is sent and CodeActivity opens at once;
        // otherwise the request runs first, and doFinally hides the loader on success, error or
        // disposal.
        if (listOf(2, 3).contains(EnvKit.getEnvType(this))) {
            CodeActivity.start(this, phone)
        } else {
            showLoad()
            addSubscribe(systemPresenter.sendCode(phone).doFinally(this::hideLoad).subscribe(Consumer {
                CodeActivity.start(this, phone)
            }, Consumer(ErrorHandler::capture)))
        }
    }

    private fun loginWithWechatCode(code: String) {
        showLoad()
        addSubscribe(systemPresenter.wechatLogin(code).doFinally(this::hideLoad).subscribe(Consumer {
            // Here the flags are compared as the exact string "0", whereas alipayLogin compares
            // them numerically.
            when {
            // 无需绑定手机号
                it["toBindMobile"] == "0" -> {
                    // 无需设置密码
                    if (it["toSetPassword"] == "0") {
                        // 直接登录
                        HomeActivity.start(this)
                        EventBus.post("TYPE_LOGIN")
                    } else {
                        // 进入设置密码
                        PasswordActivity.start(this, 1)
                    }
                }

            // 需要绑定手机号 -> 去绑定页面
                else -> {
                    val unionId = it["unionId"]
                    // The unionId may be null if the reply lacks it, and it is passed on as is.
                    BindingActivity.start(this, 1, unionId)
                }
            }
        }, Consumer { ErrorHandler.handle(it, this) }))
    }

    private fun alipayLogin(authCode: String) {
        showLoad()
        addSubscribe(systemPresenter.alipayLogin(authCode).doFinally(this::hideLoad).subscribe(Consumer {
            val alipayUserId = it["alipayUserId"]
            // The flags are parsed as doubles, so both "0" and "0.0" count as zero. toBindMobile
            // is true when the value is zero, and that is the branch that skips binding.
            val toBindMobile = it["toBindMobile"].toString().toDouble() == 0.0
            val token = it["token"]?.toString()
            // A missing toSetPassword counts as false, which leads to the password screen.
            val toSetPassword = it["toSetPassword"] != null && it["toSetPassword"].toString().toDouble() == 0.0

            if (toBindMobile) {
                // 无需绑定手机号，保存 token
                mUserStore.saveToken(token)
                if (toSetPassword) {
                    // 无需设置密码 直接登录
                    HomeActivity.start(this)
                    // Listeners registered under TYPE_LOGIN, including this activity, are notified
                    // after the home screen is started.
                    EventBus.post("TYPE_LOGIN")
                } else {
                    // 进入设置密码页
                    PasswordActivity.start(this, 1)
                }
            } else {
                // 需要绑定手机号 -> 去绑定页面
                BindingActivity.start(this, 2, alipayUserId.toString())
            }
        }, Consumer { ErrorHandler.handle(it, this) }))
    }
}
