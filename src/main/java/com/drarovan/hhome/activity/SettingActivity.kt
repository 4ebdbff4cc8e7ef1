/*
 * Shows the signed-in user's settings screen and lets the user change them: the masked phone
 * number, home area, the app lock (a password or a fingerprint), WeChat and Alipay account
 * binding, and logout. Each server action calls a presenter, shows the loader until the call ends,
 * and registers the subscription with addSubscribe. On success it changes the cached user in
 * UserStore and calls updateUser, which redraws every bound row from that user. updateUser and
 * wechatLogin are also EventBus subscribers, so events can trigger a redraw or a WeChat bind. The
 * fingerprint and password dialogs report back through onAction using string action keys.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.alipay.sdk.app.OpenAuthTask
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.soter.wrapper.SoterWrapperApi
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam
import com.yancy.yykit.debug.DebugKit
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.FingerDialog
import com.drarovan.hhome.dialog.GuideHelper
import com.drarovan.hhome.dialog.PasswordDialogHelper
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.CityModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.WechatLoginModel
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.AlipayAuthHelper
import com.drarovan.hhome.utils.AppConfig
import com.drarovan.hhome.utils.AreaRepository
import com.drarovan.hhome.utils.StringUtils

import app.common.Logger

import javax.inject.Inject

import kotlinx.android.synthetic.main.family_activity_setting.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ActionListener2 so that FingerDialog and PasswordDialogHelper, which both receive
 * this activity as their listener, can call back into onAction.
 */
class SettingActivity : BaseActivity(), ActionListener2 {

    /**
     * Counts taps on the version row and is never reset, so DebugKit opens on the 8th, 16th, 24th
     * tap and so on.
     */
    private var clickCount = 0

    /**
     * Filled by component().inject in onCreate. Listeners set in onContentChanged and updateUser
     * read it, so it must be injected before the layout is set.
     */
    @Inject
    lateinit var mUserStore: UserStore

    /**
     * Both presenters are built lazily on first use, with this activity passed in.
     */
    private val userPresenter: UserPresenter by lazy { UserPresenter(this) }
    private val systemPresenter: SystemPresenter by lazy { SystemPresenter(this) }



    /**
     * Sends the WeChat auth code delivered by wechatLogin to the server. On success it marks the
     * cached user as bound (1) and redraws, which turns the button into an unbind button. If no
     * user is cached, the safe call skips the update and updateUser returns early.
     */
    private fun bindWechat(code: String) {
        showLoad()
        // doFinally hides the loader after both success and error. Errors go to ErrorHandler and
        // leave the cached user unchanged.
        addSubscribe(systemPresenter.bindWechat(code)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("绑定成功")
                    mUserStore.user?.bindWechat = 1
                    updateUser(mUserStore.user)

                }, { e ->
                    ErrorHandler.handle(e, this)
                }))
    }

    /**
     * Same flow as bindWechat, but for Alipay. The code comes from the auth_code in the
     * AlipayAuthHelper callback inside updateUser.
     */
    private fun bindAlipay(code: String) {
        showLoad()
        addSubscribe(systemPresenter.bindAlipay(code)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("绑定成功")
                    mUserStore.user?.bindAlipay = 1
                    updateUser(mUserStore.user)
                }, { e ->
                    ErrorHandler.handle(e, this)
                }))
    }


    /**
     * Starts WeChat authorization and returns at once. This class only sees the outcome through
     * the WechatLoginModel event handled by wechatLogin, which then calls bindWechat.
     */
    private fun loginWechat() {
        if (weixinApi.isWXAppInstalled) {

            weixinApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            // snsapi_userinfo is the WeChat OAuth scope requested for this authorization.
            req.scope = "snsapi_userinfo"
            weixinApi.sendReq(req)
        } else {
            ToastKit.show("抱歉，您尚未安装微信，暂不能使用微信登录")
        }
    }


    /**
     * Logs out of the IM SDK and the server, then clears local state and returns to the login
     * screen. A failed server logout does not stop the local cleanup.
     */
    private fun logout() {
        // The IM logout is given no callback and is not awaited. The server logout starts right
        // after it.
        V2TIMManager.getInstance().logout(null)
        showLoad()
        addSubscribe(systemPresenter.logout()
                .doFinally {
                    hideLoad()
                    // These steps sit in the doFinally block because both subscribe callbacks are empty.
                    // The stored user is cleared before the login screen opens, so it starts with
                    // no user.
                    mUserStore.clear()
                    finish()
                    LoginActivity.start(this)
                }
                .subscribe({
                }, { e ->
                }))
    }

    /**
     * Opens a three-level province/city/district picker. The picked indices read the district
     * straight from the nested getDistricts() lists. For example, picks 2, 0, 3 select
     * getDistricts()[2][0][3], and that CityModel's id goes to updateUserLocal.
     */
    private fun showAreaPick() {
        val areaPick = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            val checkCity = AreaRepository.getInstance(this).getDistricts()[options1][option2][options3] as CityModel
            updateUserLocal(checkCity.id)
        })
                .setDecorView(layout_container)
                .A(ContextCompat.getColor(this, R.color.text_black))
                .i(ContextCompat.getColor(this, R.color.text_black))
                .F(ContextCompat.getColor(this, R.color.background_white))
                .h(ContextCompat.getColor(this, R.color.background_white))
                .build<CityModel>()
        // The three lists must be nested in step: cities[i] under provinces[i], and
        // districts[i][j] under cities[i][j]. Otherwise the lookup on the select callback returns
        // a different district than the one shown.
        areaPick.setPicker(AreaRepository.getInstance(this).getProvinces(), AreaRepository.getInstance(this).getCities().toList(), AreaRepository.getInstance(this).getDistricts().toList())
        //三级选择器
        areaPick.show()
    }


    /**
     * Built lazily with the application context. The trailing true asks the WeChat SDK to check
     * the app signature.
     */
    private val weixinApi by lazy {
        WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true)
    }


    /**
     * FingerDialog receives this activity as listener, so its cancel button arrives in onAction as
     * "FingerDialog.CANCEL".
     */
    private val fingerDialog by lazy { FingerDialog(this, this) }
    /**
     * Holds the canceller of the biometric attempt in progress. The callbacks set it back to null
     * on success, on cancel and on error 10308. onAction's safe call does nothing when it is null.
     */
    private var canceller: SoterBiometricCanceller? = null

    /**
     * Runs a Soter fingerprint authentication. It is reached only from the finger row while
     * fingerEnabled is false. The dialog is shown from onStartAuthentication and dismissed on
     * success, cancel or the handled error.
     */
    private fun startBiometricAuthentication() {
        canceller = null
        canceller = SoterBiometricCanceller()
        val authenticationParam = AuthenticationParam.AuthenticationParamBuilder()
                .setScene(1)
                .setContext(this)
                .setBiometricType(1)
                .setSoterBiometricCanceller(canceller)
                .setPrefilledChallenge("prefilled challenge")
                .setSoterBiometricStateCallback(object : SoterBiometricStateCallback {
                    override fun onAuthenticationError(errCode: Int, errMsg: CharSequence?) {
                        Logger.debug("SettingActivity", "onAuthenticationError $errCode  $errMsg")
                        // Only errCode 10308 is handled here. Any other error is only logged, and
                        // the dialog and canceller stay as they were.
                        when (errCode) {
                            10308 -> {
                                //操作频繁，请稍后再试

                                canceller = null
                                ToastKit.show("操作频繁，请稍后再试。")
                                fingerDialog.dismiss()
                            }
                        }
                    }

                    override fun onAuthenticationSucceed() {
                        Logger.debug("SettingActivity", "onAuthenticationSucceed")

                        canceller = null
                        fingerDialog.dismiss()
                        // This is a toggle, not a set. Because the attempt only starts when
                        // fingerEnabled is false, success turns the fingerprint lock on, and the
                        // switch then mirrors the stored value.
                        mUserStore.setFingerEnabled(!mUserStore.fingerEnabled)

                        switch_finger.isChecked = mUserStore.fingerEnabled
                    }

                    override fun onAuthenticationCancelled() {
                        Logger.debug("SettingActivity", "onAuthenticationCancelled")

                        canceller = null
                        fingerDialog.dismiss()
                    }

                    override fun onStartAuthentication() {
                        Logger.debug("SettingActivity", "onStartAuthentication")

                        // The isShowing check keeps show() from being called again while the
                        // dialog is already visible.
                        if (!this@SettingActivity.fingerDialog.isShowing){
                            this@SettingActivity.fingerDialog.show()
                        }
                    }

                    // A failed match keeps the dialog and canceller, so the user can try again
                    // within the same attempt.
                    override fun onAuthenticationFailed() {
                        Logger.debug("SettingActivity", "onAuthenticationFailed")

                        ToastKit.show("再试一次")
                    }

                    override fun onAuthenticationHelp(helpCode: Int, helpMsg: CharSequence?) {
                        Logger.debug("SettingActivity", "onAuthenticationHelp  $helpCode  $helpMsg")

                    }
                })
                .build()
        // The result callback reports outcomes separate from the state callbacks above. Only codes
        // 18 and 12 give the user feedback here; every result is logged.
        SoterWrapperApi.requestAuthorizeAndSign({ result ->
            Logger.debug("SettingActivity", "onResult $result")
            if (arrayOf(18, 12).contains(result.errCode)) {
                //至少需要一个指纹
                ToastKit.show("至少需要一个指纹。")
            } else {
                val errCode = result.errCode
            }
        }, authenticationParam)
    }

    /**
     * Dispatches on the string action key. Unknown keys are ignored.
     */
    override fun onAction(action: String, any: Any?) {
        if (action == "FingerDialog.CANCEL") {
            canceller?.asyncCancelBiometricAuthentication()
        }else if(action=="SettingPwdSheetDialogFragment.SET_PWD") {
            // The password dialog must pass a String. Any other type makes this cast throw
            // ClassCastException. After it is saved, the switch turns on and the modify entry
            // appears.
            mUserStore.setPassword(any as String)
            switch_password.isChecked = true
            tv_modify_password.visibility = View.VISIBLE
        }
    }

    /**
     * Reverse of bindWechat: on success it sets bindWechat to 0 and redraws, so the button goes
     * back to binding through loginWechat.
     */
    private fun unBindWechat() {
        showLoad()
        addSubscribe(systemPresenter.unbindWechat()
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("解绑成功")
                    mUserStore.user?.bindWechat = 0
                    updateUser(mUserStore.user)
                }, { e ->
                    ErrorHandler.handle(e, this)
                }))
    }

    /**
     * Reverse of bindAlipay: on success it sets bindAlipay to 0 and redraws.
     */
    private fun unBindAlipay() {
        showLoad()
        addSubscribe(systemPresenter.unbindAlipay()
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("解绑成功")
                    mUserStore.user?.bindAlipay = 0
                    updateUser(mUserStore.user)
                }, { e ->
                    ErrorHandler.handle(e, this)
                }))
    }

    /**
     * Sends the chosen district id to the server and shows a toast on success. The cached user is
     * not changed here.
     */
    private fun updateUserLocal(areaId: String) {
        showLoad()
        addSubscribe(userPresenter.updateArea(areaId)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("修改成功")
                }, { e ->
                    ErrorHandler.handle(e, this)
                }))
    }

    override fun getLayoutId(): Int = R.layout.family_activity_setting

    /**
     * Wires every listener once the layout is in place, then ends with updateUser to fill in the
     * current state.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.setText(R.string.setting)
        tv_version.text = "2.1.0"
        ll_version.isEnabled = false
        ll_version.setOnClickListener {
            clickCount++
            if (clickCount % 8 == 0) {
                DebugKit.open(this)
            }
        }
        // If no password is stored, this opens the password dialog, whose result comes back
        // through onAction. If one is stored, the password is cleared at once with no
        // confirmation, and the modify entry is hidden.
        rl_lock_number.setOnClickListener {
            if (mUserStore.password.isNullOrEmpty()) {
                PasswordDialogHelper.show(supportFragmentManager, this)
            } else {
                mUserStore.setPassword(null)
                switch_password.isChecked = false
                tv_modify_password.visibility = View.GONE
            }

        }
        // Opens the same dialog as setting a password. The new value replaces the old one through
        // the same onAction path.
        tv_modify_password.setOnClickListener {
            PasswordDialogHelper.show(supportFragmentManager, this)
        }
        // Turning the fingerprint lock on requires a successful biometric check; turning it off
        // does not.
        rl_lock_finger.setOnClickListener {
            if (!mUserStore.fingerEnabled) {
                startBiometricAuthentication()
            } else {
                mUserStore.setFingerEnabled(false)
                switch_finger.isChecked = false
            }
        }

        btn_guide.setOnClickListener{GuideHelper.show(this)}
        // Logout runs only after the user confirms in the MessageDialog.
        btn_logout.setOnClickListener {
            val dialog = MessageDialog(this)
            dialog.setMessage("退出登录？")
            dialog.setPositiveButton("确定"){
                logout()
                true
            }
            dialog.setNegativeButton("取消")
            dialog.show()

        }

        ll_area.setOnClickListener {
            showAreaPick()
        }
        ClickKit.onClick(btn_share_app) {
            ShareDialog.show(supportFragmentManager,this, "分享一个好玩的应用给你~", "镌刻美好时光的痕迹，弘扬母慈子孝的精神，拉开家族传承的序幕，记录我们成长的历程", AppConfig.shareUrl)
        }

        ClickKit.onClick(btn_modify_pwd) {
            ForgetPwdActivity.start(this,true)
        }
        ClickKit.onClick(btn_about_home) {
            AboutHomeActivity.start(this)
        }
        ClickKit.onClick(btn_feedback) {
            FeedbackActivity.start(this)
        }
        // Draws the cached user. If no user is cached, updateUser returns and the fields keep
        // their layout defaults.
        updateUser(mUserStore.user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         // Injection must come before super.onCreate, because onContentChanged reads mUserStore
         // once the content view is set.
         component().inject(this)
        // EventBus throws if the same subscriber is registered twice, so this checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isDisposeBug = false

        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Called directly after every change and also as an EventBus subscriber on the main thread. It
     * rebuilds all user-dependent views and replaces the click listeners on both bind buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(model: UserModel?) {
        if (model == null) return
        tv_mobile.text = StringUtils.fuzzyString(model.mobile)

        // Finds the area by id with a linear search. If nothing matches, the area text is set to
        // null.
        val areaCheck = AreaRepository.getInstance(this).getAllCities().find { m -> m.id == model.areaId }


        tv_area.text = areaCheck?.name

        // Only one lock row is visible at a time. useFinger chooses between the fingerprint row
        // and the password row.
        if (mUserStore.useFinger) {
            rl_lock_finger.visibility = View.VISIBLE
            switch_finger.isChecked = mUserStore.fingerEnabled
            rl_lock_number.visibility = View.GONE
        } else {
            rl_lock_finger.visibility = View.GONE
            rl_lock_number.visibility = View.VISIBLE
            switch_password.isChecked = !mUserStore.password.isNullOrEmpty()
            if (mUserStore.password.isNullOrEmpty()) {
                tv_modify_password.visibility = View.GONE
            } else {
                tv_modify_password.visibility = View.VISIBLE
            }

        }

        // Only the value 1 counts as bound. Any other value shows the bind state.
        when (model.bindWechat) {
            1 -> {
                btn_wechat_bind.setBackgroundResource(R.drawable.radius_border_gray_0)
                btn_wechat_bind.text = "解绑"
                btn_wechat_bind.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
                btn_wechat_bind.setOnClickListener {
                    val dialog = MessageDialog(this)
                    dialog.setMessage("是否确认解绑微信？")
                    dialog.setPositiveButton("确定") {
                        unBindWechat()
                        true
                    }
                    dialog.setNegativeButton("取消")
                    dialog.show()
                }
            }
            else -> {
                btn_wechat_bind.setBackgroundResource(R.drawable.radius_border_blue_0)
                btn_wechat_bind.text = "绑定"
                btn_wechat_bind.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                btn_wechat_bind.setOnClickListener {
                    loginWechat()
                }
            }
        }

        // Same rules as the WeChat button. Confirming unbind uses an AlertDialog instead of
        // MessageDialog.
        when (model.bindAlipay) {
            1 -> {
                btn_alipay_bind.setBackgroundResource(R.drawable.radius_border_gray_0)
                btn_alipay_bind.text = "解绑"
                btn_alipay_bind.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
                btn_alipay_bind.setOnClickListener {
                    AlertDialog.Builder(this)
                        .setMessage("是否确认解绑支付宝？")
                        .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
                            unBindAlipay()
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show()
                }
            }
            else -> {
                btn_alipay_bind.setBackgroundResource(R.drawable.radius_border_blue_0)
                btn_alipay_bind.text = "绑定"
                btn_alipay_bind.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                btn_alipay_bind.setOnClickListener {
                    AlipayAuthHelper.auth(this, object : OpenAuthTask.Callback {
                        override fun onResult(resultCode: Int, memo: String?, result: Bundle) {
                            // Only resultCode 9000 leads to binding. A missing auth_code becomes
                            // an empty string, which is still sent to bindAlipay.
                            if (resultCode == 9000) {
                                val authCode: String = result.getString("auth_code") ?: "";
                                Logger.debug("SettingActivity", "authCode received")
                                bindAlipay(authCode)
                            } else {
                                ToastKit.show("授权失败，请稍后再试")
                            }
                        }
                    })
                }
            }
        }

    }

    /**
     * Ignores events whose success is false. A successful event with a null code throws at the !!
     * operator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLogin(loginModel: WechatLoginModel) {
        if (loginModel.success) {
            bindWechat(loginModel.code!!)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; all state is read from UserStore.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }

    }
}
