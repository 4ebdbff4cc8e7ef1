/*
 * Shows a bottom-sheet dialog asking the user to accept the user agreement and privacy policy
 * before logging in. onCreate inflates the binding, makes the dialog its own click listener and
 * builds the agreement text. Two clickable spans in that text each open a string-resource URL
 * through the "/common/WebView" route. The buttons forward to the ConfirmCallback from
 * setClickListener and then dismiss, and the dialog still dismisses when no callback is set.
 */
package com.velritor.main.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.callback.ConfirmCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.main.R
import com.velritor.main.databinding.DialogLoginBinding
import app.route.RouterNavigator
import app.common.ClickGuard

class LoginDialog(context: Context) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog30),
    View.OnClickListener {

    lateinit var binding: DialogLoginBinding
    private var clickListener: ConfirmCallback? = null

    private val serviceAgreementSpan = ServiceAgreementSpan(context)
    private val privacyPolicySpan = PrivacyPolicySpan(context)

    private fun initAgreementText() {
        val span = SpannableStringBuilder()
        val text = span.append("请阅读并同意").append("《用户协议》").append("和")
            .append("《个人信息保护政策》").append("后登录").toString()
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlue))

        // The prefix "请阅读并同意" is 6 chars, so indexSer is 6 and the span covers 6..12. "和" then
        // puts indexPriv at 13, covering 13..23. The 6 and 10 are the lengths of the two bracketed
        // titles.
        val indexSer = text.indexOf("《用户协议》")
        val indexPriv = text.indexOf("《个人信息保护政策》")

        span.setSpan(serviceAgreementSpan, indexSer, indexSer + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A fresh ForegroundColorSpan is needed here because setting one span object twice moves
        // it to the later range. Reusing colorSpan would leave the agreement title uncoloured.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlue)), indexSer, indexSer + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(privacyPolicySpan, indexPriv, indexPriv + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            colorSpan,
            indexPriv, indexPriv + 10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = span
    }

    fun setClickListener(onClickListener: ConfirmCallback) {
        clickListener = onClickListener
    }

    override fun onClick(v: View?) {
        val page = this::class.java.simpleName
        if (ClickGuard.isDoubleClick(page)) return
        // Clicks from any other view return early, so only the two buttons dismiss the dialog.
        when (v?.id) {
            R.id.bt_disagree -> {
                //取消
                clickListener?.cancel()
            }

            R.id.bt_consent -> {
                //同意
                clickListener?.confirm()
            }

            else -> return
        }
        dismiss()
    }

    class ServiceAgreementSpan(private val context: Context) : ClickableSpan() {
        /**
         * Skipping super drops the default link colour and underline. The blue comes from the
         * ForegroundColorSpan set in initAgreementText.
         */
        override fun updateDrawState(ds: TextPaint) {
            // keep the text without link styling (no underline)
        }

        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", context.resources.getString(R.string.service_agreement))
                .navigation()
        }
    }

    class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // keep the text without link styling (no underline)
        }

        override fun onClick(widget: View) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", context.resources.getString(R.string.privacy_policy))
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_login, null, false)
        binding.onClickListener = this
        setContentView(binding.root)
        // This runs only after binding is assigned and set as content, because it writes into
        // binding.titleText.
        initAgreementText()
    }
}
