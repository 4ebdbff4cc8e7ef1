/*
 * Settings screen that routes toolbar and row clicks through one onClick handler and shows a
 * two-link agreement line. initView wires the toolbar and the data-binding click listener, then
 * builds the agreement text. Each clickable title opens the shared web-view route, with a URL
 * taken from string resources. The account, about and security rows start their activities
 * directly. The exit button asks for confirmation before clearing the access token, finishing the
 * tracked activities and navigating to the login route.
 */
package com.velritor.mine.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.databinding.ActivitySettingBinding
import com.ixtatix.baselibrary.base.BaseActivity
import app.callback.ConfirmCallback
import app.common.ActivityStack
import app.common.ClickGuard
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import app.route.RouterNavigator
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/mine/SettingActivity")
class SettingActivity : BaseActivity<BaseViewModel, ActivitySettingBinding>(),
    View.OnClickListener {
    // 服务协议点击处理
    private val serviceAgreementSpan = object : ClickableSpan() {
        // Builds a postcard for the shared web-view route and passes the service agreement URL
        // under the "url" key.
        override fun onClick(widget: View) {
            // 处理服务协议点击事件
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", resources.getString(StringResources.service_agreement))
                .navigation()
        }

        // Left empty so the default link styling (link colour and underline) is not applied; the
        // blue colour comes only from the ForegroundColorSpan set in showAgreementLinks.
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    // 隐私政策点击处理
    private val privacyPolicySpan = object : ClickableSpan() {
        // Same route as the service span, but with the privacy policy URL under the same "url"
        // key.
        override fun onClick(widget: View) {
            // 处理隐私政策点击事件
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", resources.getString(StringResources.privacy_policy))
                .navigation()
        }

        // Empty for the same reason as the service span: no underline, and the colour comes from
        // the separate ForegroundColorSpan.
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Builds "《服务协议》|《隐私政策》" and lays a click span and a blue colour span over each bracketed
     * title, leaving the separator plain; both spans of a title cover exactly the same range.
     */
    fun showAgreementLinks() {
        // 使用SpannableStringBuilder创建一个可设置样式的文本
        val spannableStringBuilder = SpannableStringBuilder()

        // 设置文本内容
        val serviceAgreementText = "《服务协议》"
        // Each title is 6 characters long, so the built text is 13 long: the service title spans 0
        // to 6, the separator sits at 6 and the privacy title spans 7 to 13.
        val privacyPolicyText = "《隐私政策》"
        spannableStringBuilder.append(serviceAgreementText).append("|") // 添加一个自定义分隔符
            .append(privacyPolicyText)

        // 获取文本内容
        val agreementText = spannableStringBuilder.toString()

        // 获取 "服务协议" 和 "隐私政策" 的起始位置
        val serviceAgreementStart = agreementText.indexOf(serviceAgreementText)
        // Offsets come from indexOf on the built string, which returns the first match, so they
        // stay correct after a text change only while each title appears once.
        val privacyPolicyStart = agreementText.indexOf(privacyPolicyText)

        // 设置服务协议的点击事件和样式
        spannableStringBuilder.setSpan(
            serviceAgreementSpan, serviceAgreementStart,
            serviceAgreementStart + serviceAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is later inserted right at
        // its start or end.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.colorBlue)),
            serviceAgreementStart, serviceAgreementStart + serviceAgreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置隐私政策的点击事件和样式
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.colorBlue)),
            privacyPolicyStart, privacyPolicyStart + privacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            privacyPolicySpan, privacyPolicyStart,
            privacyPolicyStart + privacyPolicyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本的点击事件和样式
        mDatabind.agreementText.movementMethod = LinkMovementMethod.getInstance() // 启用链接点击
        // The LinkMovementMethod set just above is what delivers taps to the ClickableSpans;
        // without it the titles would still be blue but would ignore clicks.
        mDatabind.agreementText.text = spannableStringBuilder
    }

    /**
     * The toolbar takes this activity as its click listener, so toolbar clicks land in the same
     * onClick as the page rows.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.toolbar.apply {
            setSupportActionBar(this.toolbar)
            setClickListener(this@SettingActivity)
            setTitle("设置")
        }

        // Passes this activity to the data-binding layout, so views bound to the click listener
        // reach onClick.
        mDatabind.setClickListener(this)

        showAgreementLinks()
    }

    override fun layoutId(): Int = LayoutIds.activity_setting


    /**
     * 通过DataBinding实现OnClick
     */
    override fun onClick(v: View?) {

        // The guard key is the activity's class name, so one key covers every view on this screen;
        // whenever the guard reports a double click, the tap is dropped.
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }

        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.cl_account -> {
                startActivity(Intent(this, AccountActivity::class.java))
            }

            ViewIds.cl_about -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }

            ViewIds.cl_security -> {
                startActivity(Intent(this, SecurityCenterActivity::class.java))
            }

            // Nothing is cleared until the user confirms; cancel is empty, so the session stays as
            // it was.
            ViewIds.bt_exit -> {
                val exitDialog = MessageDialog(this)
                exitDialog.setOnDialogClickListener(object : ConfirmCallback {
                    override fun confirm() {
                        // The token is removed first, then the activity stack is finished, and
                        // only after that is the login route opened.
                        AppKvStore.clearAccessToken()
                        ActivityStack.finishAll()
                        RouterNavigator.navigateTo("/main/Login")
                    }

                    override fun cancel() {
                    }
                })
                exitDialog.show()
                exitDialog.setTitleText("确定退出登录？")
            }
        }
    }


}
