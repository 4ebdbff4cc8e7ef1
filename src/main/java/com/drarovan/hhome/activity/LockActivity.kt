package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.drarovan.hhome.R
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit

/** The app lock over the main screen: the number password set in the settings opens the app; leaving it leaves the app. */
class LockActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_lock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val password = UserStore(this).getPassword()
        if (password.isNullOrEmpty()) {
            // No lock is set.
            finish()
            return
        }
        ClickKit.onClick(findViewById(R.id.btn_unlock)) {
            if (findViewById<EditText>(R.id.edit_password).text.toString() == password) {
                finish()
            } else {
                ToastKit.show("密码错误")
            }
        }
    }

    override fun onBackPressed() {
        EventBus.post("TYPE_MAIN")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LockActivity::class.java))
        }
    }
}
