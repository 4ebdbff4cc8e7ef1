/*
 * Decides at launch whether the user must first accept the privacy terms. On first launch, when
 * AppKvStore.isFirst() is true, it shows a non-cancelable MessageDialog whose title view holds
 * spanned agreement text. Agreeing initializes X5, clears the first-launch flag and opens login
 * with privacy=1. Refusing opens login with privacy=0 and leaves the flag set. Later launches
 * initialize X5 and go to login or the main screen depending on whether an access token is stored,
 * and every path finishes this activity.
 */
package com.velritor.main.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.ConfirmCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.init.NetHelper
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.R
import com.velritor.main.databinding.ActivitySplashBinding
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.route.RouterNavigator

@Route(path = "/main/Splash")
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {
    /**
     * Tapping the 《用户协议》 range opens the common web view, with the service_agreement string
     * resource as its url.
     */
    val agreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", resources.getString(R.string.service_agreement)).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // 不使用默认的链接颜色和下划线
        }
    }

    val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", resources.getString(R.string.privacy_policy)).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // 不使用默认的链接颜色和下划线
        }
    }

    override fun layoutId(): Int = R.layout.activity_splash

    /**
     * While the first-launch flag is set, nothing navigates until a dialog button is pressed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (AppKvStore.isFirst()) {
            showPrivacyDialog()
        } else {
            NetHelper.initX5(this)
            // Only a null token counts as logged out; any non-null value goes to the main screen
            // without further checks.
            RouterNavigator.navigateTo(if (AppKvStore.getAccessToken() == null) "/main/Login" else "/main/MainActivity")
            finish()
        }
    }

    fun setAgreementText(view: TextView?) {
        val builder = SpannableStringBuilder()
        builder.append("用户协议与隐私政策\n").append("\n感谢您选择示例教师端APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读")
            .append("《隐私政策》").append("和").append("《用户协议》")
            .append("内的所有条款，尤其是：1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；2.约定我们的限制责任、免责条款；3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！")
        val content = builder.toString()
        // The heading is 9 characters plus the newline, so titleStart + 10 covers both, and
        // editing the heading text means editing that length.
        val titleStart: Int = content.indexOf("用户协议与隐私政策\n")
        builder.setSpan(
            AbsoluteSizeSpan(20, true),
            titleStart,
            titleStart + 10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )      //大小
        // Each bracketed name is 6 characters including 《 and 》, hence the +6 ends below. The text
        // must contain both names exactly as searched, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        val privacyStart: Int = content.indexOf("《隐私政策》")
        val agreementStart: Int = content.indexOf("《用户协议》")
        builder.setSpan(
            privacySpan,
            privacyStart,
            privacyStart + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Blue comes from this separate span, because the clickable spans' updateDrawState does
        // nothing.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorBlue)),
            privacyStart,
            privacyStart + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            agreementSpan,
            agreementStart,
            agreementStart + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorBlue)),
            agreementStart,
            agreementStart + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers, and a null
        // view leaves both settings unapplied.
        view?.movementMethod = LinkMovementMethod.getInstance()
        view?.text = builder
    }

    fun showPrivacyDialog() {
        // show() runs in the first apply block, before the text and button labels are set in the
        // second, so those are applied to an already visible dialog.
        MessageDialog(this@SplashActivity).apply {
            setCancelable(false)

            setOnDialogClickListener(object : ConfirmCallback {
                // Refusing keeps the first-launch flag true, so the dialog appears again on the
                // next launch.
                override fun cancel() {
                    RouterNavigator.buildPostcard("/main/Login")!!.withInt("privacy", 0)
                        .navigation()
                    finish()
                }

                // X5 is initialized only after consent, and setFirst(false) makes later launches
                // skip the dialog.
                override fun confirm() {
                    NetHelper.initX5(context)
                    AppKvStore.setFirst(false)
                    RouterNavigator.buildPostcard("/main/Login")!!.withInt("privacy", 1)
                        .navigation()
                    finish()
                }
            })
            show()
        }.apply {
            setAgreementText(getTitleView())
            setConfirmText("同意并继续")
            setCancelText("不同意")
        }

    }
}
