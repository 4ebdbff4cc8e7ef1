/*
 * Gates app start on privacy consent. Each resume reads the stored consent flag and shows a
 * non-cancelable consent dialog with two tappable agreement links until consent is saved; after
 * that it requests storage and location permissions. Whatever the permission outcome, nextStep
 * waits one second, then opens HomeActivity, and opens LockActivity on top when a login or
 * non-empty token is stored. isNext, cleared in onPause, stops that delayed step once the screen
 * leaves the foreground, and isFlowRunning keeps repeated resumes from starting overlapping
 * requests.
 */
package com.drarovan.hhome.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yancy.yykit.dialog.MessageDialog
import com.drarovan.hhome.R
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.widget.AgreementSpan

/**
 * app 隐私协议Activity
 */
class LaunchActivity : BaseActivity() {

    /**
     * Kept so showPrivacyDialog can skip building a second dialog while this one is showing.
     */
    private var dialogManager: MessageDialog? = null

    /**
     * Toggled by onPause and onResume and read inside nextStep's delayed callback.
     */
    private var isNext = true //是否执行继续操作

    /**
     * Set in authPermission and reset only inside nextStep's delayed callback, so a resume during
     * the prompt or the one-second delay starts no new request.
     */
    private var isFlowRunning = false //权限请求或下一步是否进行中


    private class PrivacyExitClickListener(internal var activity: LaunchActivity) {

        fun onClick(view: View) {
            EventBus.post("TYPE_MAIN")
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        //隐藏测试按钮
        val debugBtn = findViewById<Button>(R.id.btn_debug)
        debugBtn.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //被带到前台启动时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        isNext = false
    }

    override fun onResume() {
        super.onResume()
        isNext = true
        // The positive dialog button saves this flag, so later resumes go straight to permissions.
        if (UserStore(this).isPrivacyAgreed()) {
            authPermission()
        } else {
            showPrivacyDialog()
        }
    }


    private fun authPermission() {
        if (isFlowRunning) return
        isFlowRunning = true
        // The grant result is ignored: granted, denied and error all lead to nextStep.
        val disposable = RxPermissions(this)
            .request(
                Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe(
                { next ->
                    nextStep()
                },
                {
                    nextStep()
                })
        addSubscribe(disposable)
    }

    private fun nextStep() {
        // isFlowRunning is reset before the isNext check, so a paused run still lets the next
        // onResume restart the flow.
        Handler().postDelayed({
            isFlowRunning = false
            //           如果页面已暂停，则不进行下一步
            if (!isNext) return@postDelayed
            HomeActivity.start(this@LaunchActivity)
            // The lock screen starts after the home screen, so it sits above it; a null token
            // counts as absent.
            if (UserStore(this).isLoggedIn() || UserStore(this).getToken()?.isNotEmpty() == true){
                LockActivity.start(this@LaunchActivity)
            }
        }, 1000)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launch
    }

    private fun showPrivacyDialog() {
        // A resume while the dialog is visible would otherwise stack a second copy.
        if (dialogManager?.dialog?.isShowing == true) return
        dialogManager = MessageDialog(this).apply {
            title = "温馨提示"
            isCancelable = false
            val messageView:TextView = messageView
            messageView.visibility = View.VISIBLE
            messageView.gravity = Gravity.START
            messageView.highlightColor = ContextCompat.getColor(messageView.context, R.color.transparent)
            // This lets taps on the two AgreementSpan ranges below reach them; the transparent
            // highlight hides the tap highlight.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            val content = "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，我们需要收集你的设备信息，操作日志等个人信息，你可以在\"设置-关于家家\"中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。"
            // indexOf matches the 《》-bracketed titles, not the quoted ones earlier. Each title is
            // six characters including brackets, hence the +6 end offsets.
            val privacyIndex = content.indexOf("《隐私政策》")
            val protocolIndex = content.indexOf("《服务协议》")
            val sp = SpannableStringBuilder(content)
            //添加点击事件
            sp.setSpan(
                AgreementSpan(messageView.context,"file:///android_asset/HTMLTemplate.bundle/privacy.html","隐私政策"),
                privacyIndex,
                privacyIndex + 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            sp.setSpan(
                AgreementSpan(messageView.context,"file:///android_asset/HTMLTemplate.bundle/userAgreement.html","服务协议"),
                protocolIndex,
                protocolIndex + 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            messageView.text = sp


            // Consent is not saved here, so the dialog appears again on the next resume.
            setNegativeButton("拒绝") {
                EventBus.post("TYPE_MAIN")
                true
            }
            setPositiveButton("同意") {
                // Consent is stored before the permission request so a later resume skips the
                // dialog.
                UserStore(this@LaunchActivity).setPrivacyAgreed(true)
                authPermission()
                true
            }
        }.also {
            it.show()
        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LaunchActivity::class.java))
        }
    }
}
