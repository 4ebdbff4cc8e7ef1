/*
 * Drives login by phone number and SMS code, and starts DingDing or WeChat login. Sending a code
 * leads to smsResult, which starts a 60-second countdown. Phone login runs as a chain:
 * accessTokenResult stores the token and phone, then requests user data. userDataResult stores the
 * user and the first family, then loads the class list. listState stores the first child and opens
 * MainActivity. A failure at any step clears the stored access token. The phone and code fields
 * are shared with PhoneTextWatcher, and initView must build countDownTimer before anything that
 * uses it.
 */
package com.velritor.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.RegexUtils
import com.velritor.commonlibrary.vm.ClassListVm
import com.velritor.main.ColorRes
import com.velritor.main.DrawableIds
import com.velritor.main.IdRes
import com.velritor.main.LayoutRes
import com.velritor.main.MainActivity
import com.velritor.main.StringRes
import com.velritor.main.databinding.ActivityLoginBinding
import com.velritor.main.dialog.LoginDialog
import com.velritor.main.ui.activity.vm.LoginViewModel
import com.ixtatix.baselibrary.app.extension.hideKeyboard
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.wxali.utils.ThirdLoginHelper
import app.route.RouterNavigator
import app.callback.ConfirmCallback
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import app.common.ActivityStack
import app.common.ToastUtils2

@Route(path = "/main/Login")
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(), View.OnClickListener {

    /**
     * A second ViewModel, separate from mViewModel; its listState is the final step of the
     * phone-login chain.
     */
    private val viewModel: ClassListVm by viewModels()

    /**
     * Assigned in initView; the SMS success observer starts it and onDestroy cancels it, so both
     * rely on initView having run.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * True from a successful code send until onFinish; both text watchers read it to keep the send
     * button disabled meanwhile.
     */
    var isCountingDown = false
        private set

    /**
     * Epoch milliseconds of the last back press that showed the exit toast, compared in
     * onBackPressed.
     */
    private var lastBackPressTime: Long = 0  //最近一次按下时长
    /**
     * Written by PhoneTextWatcher on every edit; spaces are kept here and stripped only for the
     * format check in onClick.
     */
    var phone: String = "" //手机号

    var code: String = "" //验证码
    private val smsType: String = "LOGIN" //验证码类型
    /**
     * Set to dingdingType or weixinType just before the matching third-party login is started.
     */
    private var loginType: String? = null


    private val dingdingType: String = "dingding"

    private val weixinType: String = "weixin"

    override fun createObserver() {
        // On success the token and current phone are stored before getUserData, so the next
        // request follows a stored token; the chain continues in userDataResult.
        mViewModel.accessTokenResult.observe(this) {
            parseState(it, { accessToken ->
                AppKvStore.apply {
                    setAccessToken(accessToken)
                    setPhone(phone)
                }
                //获取个人信息
                mViewModel.getUserData()
            }, { ex ->
                AppKvStore.clearAccessToken()
                mDatabind.loadButton.stopLoading()
                showError(ex.errorMsg)
                ToastUtils2.showResult(ex.errorMsg, false)
            })
        }
        // A response only counts as sent when its body field "code" equals 200; any other value or
        // an error shows a failure hint instead of starting the countdown.
        mViewModel.smsResult.observe(this) {
            parseState(resultState = it, onSuccess = { result ->
                if (result.get("code").asInt == 200) {
                    //倒计时
                    isCountingDown = true
                    countDownTimer.start()
                } else {
                    showError("获取验证码失败")
                    ToastUtils2.showResult("获取验证码失败:${result.get("message")}", false)
                }
            }, onError = { ex ->
                showError("获取验证码失败")
                ToastUtils2.showResult(ex.errorMsg, false)
            })
            // Runs after parseState whatever the outcome, closing the loading dialog opened in the
            // tv_send branch of onClick.
            dismissLoading()
        }
        mViewModel.userDataResult.observe(this) {
            parseState(it, {
                AppKvStore.setUserData(it)
                // A null or empty familyList aborts the login: the token is cleared and the chain
                // stops here, so the list is never loaded.
                if (it.familyList.isNullOrEmpty()) {
                    AppKvStore.clearAccessToken()
                    showError("暂无家庭，请联系管理员")
                    ToastUtils2.showResult("暂无家庭，请联系管理员", false)
                    mDatabind.loadButton.stopLoading()
                    return@parseState
                }
                AppKvStore.apply {
                    // Only the first family is taken as current; for example, with two families,
                    // index 0 wins.
                    setFamilyId(it.familyList!![0].id)
                    setFamilyName(it.familyList!![0].name)
                }
                // Hands off to listState, which finishes the login.
                viewModel.loadList()
            }, {
                AppKvStore.clearAccessToken()
                mDatabind.loadButton.stopLoading()
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        viewModel.listState.observe(this) {
            // The first class entry becomes the stored child, or the stored child is cleared when
            // the list is empty; navigation happens in both success cases.
            parseState(it, { list ->
                if (list.isNotEmpty()) {
                    AppKvStore.setChildData(list[0])
                } else {
                    AppKvStore.clearChildData()
                }
                navigateToMain()
            }, { ex ->
                AppKvStore.clearAccessToken()
                ToastUtils2.showResult(ex.errorMsg, false)
            })
            // Runs for success and failure alike, ending the button spinner started in onClick.
            mDatabind.loadButton.stopLoading()
        }
    }

    private fun navigateToMain() {
        ActivityStack.finishAll()
        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
    }

    private fun initListeners() {
        // Clicks on the bound views arrive in onClick and are dispatched by view id.
        mDatabind.setOnClickListener(this)
        mDatabind.editPhone.addTextChangedListener(PhoneTextWatcher(this, mDatabind.editPhone))
        mDatabind.editCode.afterTextChange {
            code = it
            // Send-code depends on phone and stays off while the countdown runs. The login button
            // turns blue only when phone and code are both non-empty; PhoneTextWatcher applies the
            // same rule.
            mDatabind.sendCodeText.isEnabled = !TextUtils.isEmpty(phone) && !isCountingDown
            mDatabind.loadButton.setBackgroundResource(if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) DrawableIds.radius_22_solid_blue else DrawableIds.radius_22_solid_33191f25)
        }
        mDatabind.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementChecked(
                buttonView, isChecked
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAgreementText()
        mDatabind.apply {
            // Assigned directly because the text watchers are only attached later, in
            // initListeners.
            phone = AppKvStore.getPhone()
            editPhone.setText(phone)
        }
        // Counts 60 s in 1 s ticks; onTick shows whole seconds by integer division, so 45300 ms
        // left displays "45s".
        countDownTimer = object : CountDownTimer(60000, 1000) {

            override fun onFinish() {
                isCountingDown = false
                mDatabind.sendCodeText.text = "发送验证码"
                mDatabind.sendCodeText.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                mDatabind.sendCodeText.text = String.format("%ds", millisUntilFinished / 1000)
                mDatabind.sendCodeText.isEnabled = false
            }

        }
        initListeners()
    }

    private fun showError(message: String) {
        // showError("") clears the text but leaves the hint visible.
        if (mDatabind.hintText.visibility == View.INVISIBLE) {
            mDatabind.hintText.visibility = View.VISIBLE
        }
        mDatabind.hintText.text = message
    }

    /**
     * The empty updateDrawState stops ClickableSpan's default link styling; the blue colour comes
     * from the separate ForegroundColorSpan.
     */
    private val serviceAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")
                ?.withString("url", resources.getString(StringRes.service_agreement))
                ?.navigation()
        }

        override fun updateDrawState(ds: TextPaint) {}
    }

    private val privacyPolicySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")
                ?.withString("url", resources.getString(StringRes.privacy_policy))
                ?.navigation()
        }

        override fun updateDrawState(ds: TextPaint) {}
    }

    private fun initAgreementText() {
        val sb = SpannableStringBuilder()
        sb.append("同意").append("《用户协议》").append("和").append("《个人信息保护政策》")
        val htmlString = sb.toString()
        // Indices come from the assembled text. The first prefix is 2 chars, so the agreement span
        // covers 2 to 8 and the policy span covers 9 to 19, brackets included.
        val startIndex = htmlString.indexOf("《用户协议》")
        val endIndex = htmlString.indexOf("《个人信息保护政策》")

        sb.setSpan(serviceAgreementSpan, startIndex, startIndex + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.colorBlue)),
            startIndex,
            startIndex + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.setSpan(privacyPolicySpan, endIndex, endIndex + "《个人信息保护政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.colorBlue)),
            endIndex,
            endIndex + "《个人信息保护政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        mDatabind.agreementText.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.agreementText.text = sb
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_login
    }

    override fun isFitsSystemWindowsEnabled(): Boolean {
        return false
    }

    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // The first press shows a toast and records the time. A press again within 2000 ms exits:
        // after 1500 ms it exits, after 2500 ms it toasts again.
        if (nowTime - lastBackPressTime > 2000) {
            Toast.makeText(this, StringRes.make_sure_exit, Toast.LENGTH_SHORT).show()
            lastBackPressTime = nowTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.btn_login -> {
                // Checks run in order: phone format with spaces removed, then non-empty code, then
                // agreement. The first failure returns with a toast and hint.
                if (!RegexUtils.isPhoneNumber(phone.replace(" ", ""))) {
                    ToastUtils2.showResult("请输入正确的手机号", false)
                    showError("请输入正确的手机号")
                    return
                }
                if (mDatabind.editCode.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult("请输入验证码", false)
                    showError("请输入验证码")
                    return
                }

                if (!mDatabind.checkBox.isChecked) {
                    // Confirming the dialog ticks the box, which also fires onAgreementChecked,
                    // then runs the same login steps as the already-checked branch.
                    LoginDialog(this).apply {
                        setClickListener(object : ConfirmCallback {
                            override fun confirm() {
                                mDatabind.checkBox.isChecked = true
                                mDatabind.loadButton.startLoading()
                                mViewModel.loginByPhone(phone, code)
                                showError("")
                                hideKeyboard(this@LoginActivity)
                            }

                            override fun cancel() {
                            }
                        })
                        show()
                    }
                } else {
                    mDatabind.loadButton.startLoading()
                    mViewModel.loginByPhone(phone, code)
                    showError("")
                    hideKeyboard(this@LoginActivity)
                }
            }
            IdRes.tv_send -> {
                if (!RegexUtils.isPhoneNumber(phone.replace(" ", ""))) {
                    ToastUtils2.showResult("请输入正确的手机号", false)
                    showError("请输入正确的手机号")
                    return
                }
                showError("")
                showLoading("正在发送验证码")
                // The loading dialog opened just above is dismissed by the smsResult observer.
                mViewModel.doSendSMS(phone, smsType)
            }
            IdRes.iv_dd -> {
                // Third-party login also requires the agreement box, and unlike phone login it
                // offers no dialog to accept it.
                if (!mDatabind.checkBox.isChecked) {
                    ToastUtils2.showResult("请同意用户协议及个人信息保护政策", false)
                    showError("请同意用户协议及个人信息保护政策")
                    return
                } else {
                    ThirdLoginHelper.initDingDingApi(this)
                    showError("")
                    loginType = dingdingType
                    ThirdLoginHelper.login(this, ThirdLoginHelper.PLATFORM.DingDing, loginListener)
                }
            }
            IdRes.iv_wx -> {
                if (!mDatabind.checkBox.isChecked) {
                    ToastUtils2.showResult("请同意用户协议及个人信息保护政策", false)
                    showError("请同意用户协议及个人信息保护政策")
                    return
                } else {
                    ThirdLoginHelper.initWxApi(this)
                    showError("")
                    loginType = weixinType
                    ThirdLoginHelper.login(this, ThirdLoginHelper.PLATFORM.WeChat, loginListener)
                }
            }
        }
    }

    private val loginListener: ThirdLoginHelper.LoginCallback = object : ThirdLoginHelper.LoginCallback {
        // Receives the platform's auth code; here it only shows a loading dialog.
        override fun onResult(authCode: String) {
            showLoading("正在登录...")
        }
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick/onFinish calls that would write to the views after
        // destruction.
        countDownTimer.cancel()
    }

    private fun onAgreementChecked(button: CompoundButton, isChecked: Boolean) {
        // Only checking the box writes to the store; unchecking leaves the stored flag as it was.
        if (isChecked) {
            AppKvStore.setFirst(false)
        }
    }
}
