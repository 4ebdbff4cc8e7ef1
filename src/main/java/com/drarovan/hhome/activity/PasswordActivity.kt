/*
 * Lets the user set a new password or reset one through a mobile number and code, depending on the
 * type passed in. start packs the type, mobile, code and isModify extras into the intent, and the
 * lazy fields read them back under the same keys. onContentChanged picks the title and wires the
 * password field, its clear button and the submit button. Submitting validates the text, shows a
 * loader, and subscribes to the matching presenter call. On success the screen opens HomeActivity
 * and posts TYPE_LOGIN on EventBus, where this activity is itself registered between onCreate and
 * onDestroy.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.PasswordValidator
import javax.inject.Inject

class PasswordActivity : BaseActivity() {

    @Inject
    lateinit var mUserStore: UserStore

    /*类型*/
    private val mType by lazy { intent.getIntExtra("type", SETTING) }
    /*手机号码*/
    private val mMobile by lazy { intent.getStringExtra("mobile") }
    /*验证码*/
    private val mCode by lazy { intent.getStringExtra("code") }
    /* 是否是修改密码*/
    private val isModify by lazy { intent.getBooleanExtra("isModify", false) }

    private val mUserPresenter by lazy { UserPresenter(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mUserStore is assigned before the base class
        // does its work.
        component().inject(this)
        EventBus.register("TYPE_LOGIN", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_LOGIN", this)
        super.onDestroy()
    }

    override fun onContentChanged() {
        super.onContentChanged()

        if (mType == RESET) {
            findViewById<TextView>(R.id.tv_title).setText(R.string.reset_password)
        } else {
            findViewById<TextView>(R.id.tv_title).setText(R.string.set_password)
        }

        /*输入监听*/
        findViewById<EditText>(R.id.edit_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // This only gates the button on length: five characters keep it disabled and six
                // enable it. PasswordValidator still checks the content when the button is
                // pressed.
                findViewById<Button>(R.id.btn_login).isEnabled = (editable?.length ?: 0) >= 6

                val btnDelete = findViewById<ImageView>(R.id.btn_edit_delete)
                // The clear button stays INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                if (editable == null || editable.isEmpty()) {
                    btnDelete.visibility = View.INVISIBLE
                } else {
                    btnDelete.visibility = View.VISIBLE
                }
            }
        })
        /*清除密码*/
        findViewById<ImageView>(R.id.btn_edit_delete).setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button and disables login
            // again.
            findViewById<EditText>(R.id.edit_password).setText(null)
        }
        /*登录*/
        ClickKit.onClick(findViewById<Button>(R.id.btn_login)) {
            // Any type other than RESET, including the default SETTING, goes to initPwd.
            if (mType == RESET) {
                resetPwd()
            } else {
                initPwd()
            }
        }
    }

    /*设置密码*/
    private fun initPwd() {
        val password = findViewById<EditText>(R.id.edit_password).text.toString()
        if (!PasswordValidator.isValid(password)) {
            ToastKit.show(R.string.password_hint)
            return
        }
        showLoad()

        // doFinally hides the loader whether the request succeeds or fails. Errors go to
        // ErrorHandler.capture.
        addSubscribe(mUserPresenter.setPassword(password).doFinally(::hideLoad).subscribe({
            /*密码设置成功*/
            HomeActivity.start(this, true)
            EventBus.post("TYPE_LOGIN")
        }, ErrorHandler::capture))
    }

    /*重置密码*/
    private fun resetPwd() {
        val password = findViewById<EditText>(R.id.edit_password).text.toString()
        if (!PasswordValidator.isValid(password)) {
            ToastKit.show(R.string.password_hint)
            return
        }
        showLoad()

        // mMobile and mCode come from the intent and may be null if start was called without them.
        addSubscribe(mUserPresenter.resetPassword(mMobile, mCode, password).doFinally(::hideLoad).subscribe({
            // Only the reset path clears the stored user before going home.
            mUserStore.clear()
            HomeActivity.start(this)
            EventBus.post("TYPE_LOGIN")
        }, ErrorHandler::capture))
    }

    companion object {
        /*设置密码*/
        const val SETTING: Int = 1
        /*重置密码*/
        const val RESET: Int = 2

        /*启动Activity*/
        fun start(context: Context, type: Int, mobile: String? = null, code: String? = null, isModify: Boolean = false) {
            val intent = Intent(context, PasswordActivity::class.java)
            // These keys must match the ones read by the lazy fields above, or the values fall
            // back to their defaults.
            intent.putExtra("type", type)
            intent.putExtra("mobile", mobile)
            intent.putExtra("code", code)
            intent.putExtra("isModify", isModify)
            context.startActivity(intent)
        }
    }
}
