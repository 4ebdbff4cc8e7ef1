/*
 * Lets the user enter a mobile number to bind an account and then moves on to the
 * verification-code screen. The binding type and an optional code arrive as intent extras from
 * start and are read lazily. The Next button stays disabled until the number is exactly 11
 * characters long. The agreement text links to two bundled HTML pages. The activity subscribes to
 * the "TYPE_LOGIN" EventBus channel for its whole lifetime.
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
import com.drarovan.hhome.R
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.widget.AgreementSpan
import kotlinx.android.synthetic.main.activity_binding.*

class BindingActivity : BaseActivity() {
    // Read on first access from the "type" extra and falls back to TYPE_WECHAT when that extra is
    // absent.
    private val mType: Int by lazy {
        intent.getIntExtra("type", TYPE_WECHAT)
    }
    // Stays null when the caller passes no code, and is forwarded unchanged to CodeActivity.
    private val mCode: String? by lazy {
        intent.getStringExtra("code")
    }

    companion object {
        const val TYPE_WECHAT = 1
        const val TYPE_ALIPAY = 2
        /**
         * Both extras are always put, even when null, so the receiving side depends on its own
         * defaults.
         */
        fun start(context: Context, type: Int? = null, code: String? = null) {
            val intent = Intent(context, BindingActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_binding

    override fun onContentChanged() {
        super.onContentChanged()

        edit_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of 11 enables Next, so 10 or 12 characters both leave it
                // disabled. The delete button below is hidden whenever the field is empty.
                btn_next.isEnabled = edit_mobile.text.toString().length == 11
                if (s == null || s.isEmpty()) {
                    btn_mobile_delete.visibility = View.INVISIBLE
                } else {
                    btn_mobile_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The span ranges 14–20 and 21–27 are fixed character offsets into login_agreement, so
        // rewording that string means updating these numbers.
        val loginAgreement = getString(R.string.login_agreement)
        val textAgreement = SpannableString(loginAgreement)
        textAgreement.setSpan(
            AgreementSpan(
                this,
                url = "file:///android_asset/HTMLTemplate.bundle/userAgreement.html",
                title = "用户协议",
                textColor = R.color.color_507daf
            ),
            14, 20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textAgreement.setSpan(
            AgreementSpan(
                this,
                url = "file:///android_asset/HTMLTemplate.bundle/privacy.html",
                title = "隐私政策",
                textColor = R.color.color_507daf
            ),
            21, 27,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_login_agreement.text = textAgreement
        // A transparent highlight keeps a tapped link from flashing a background colour.
        tv_login_agreement.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        // Without LinkMovementMethod the AgreementSpan clicks would not be delivered.
        tv_login_agreement.movementMethod = LinkMovementMethod.getInstance()

        btn_next.setOnClickListener {
            // Code screen mode: 3 when binding Alipay, 2 otherwise
            CodeActivity.start(this, edit_mobile.text.toString(), if (mType == TYPE_ALIPAY) 3 else 2, mCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        // This registration is paired with the unregister in onDestroy so the activity does not
        // stay subscribed after it is destroyed.
        EventBus.register("TYPE_LOGIN", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        super.onDestroy()

    }
}
