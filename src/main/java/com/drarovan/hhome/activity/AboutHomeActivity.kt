/*
 * Shows the about screen: sets the toolbar title and version label, then turns two ranges of the
 * agreement text into clickable AgreementSpan links that open bundled HTML pages.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drarovan.hhome.R
import com.drarovan.hhome.widget.AgreementSpan

/**
 * 关于H住家
 */
class AboutHomeActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_home
    }

    /**
     * Runs once the content view has been set, so the views looked up below already exist.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).setText(R.string.about_hhome)
        findViewById<TextView>(R.id.tv_version).text = "当前版本2.1.0(119)"
        val spanText = getString(R.string.about_agreement)
        val spannableStr = SpannableString(spanText)
        // The end offsets 6 and 13 are exclusive indices into the about_agreement string, which
        // must be at least 13 characters long or setSpan throws IndexOutOfBoundsException.
        spannableStr.setSpan(AgreementSpan(this,"file:///android_asset/HTMLTemplate.bundle/userAgreement.html","用户协议",R.color.color_507daf),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(AgreementSpan(this,"file:///android_asset/HTMLTemplate.bundle/privacy.html","隐私政策",R.color.color_507daf),7,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_agreement).text= spannableStr
        // 去除点击后的底色
        findViewById<TextView>(R.id.tv_agreement).highlightColor =ContextCompat.getColor(this,R.color.transparent)
        // 注意要设置可点击
        findViewById<TextView>(R.id.tv_agreement).movementMethod=LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Launches the screen with an explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutHomeActivity::class.java))
        }
    }
}
