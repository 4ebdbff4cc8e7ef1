/*
 * Shows the current user's mobile number, formatted and read from the injected UserStore, and
 * opens ChangeMobileActivity when the change button is tapped. Dependency injection and the
 * EventBus registration under "TYPE_CHANGE_MOBILE" both happen in onCreate before the base class
 * runs, and onDestroy removes that registration under the same key.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drarovan.hhome.R
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.ClipboardHelper
import com.drarovan.hhome.utils.EventBus
import kotlinx.android.synthetic.main.activity_mobile_detail.*
import javax.inject.Inject

/**
 * 手机号详情页
 */
class MobileDetailActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MobileDetailActivity::class.java))
        }
    }
    @Inject
    lateinit var mUserStore: UserStore

    override fun getLayoutId(): Int {
        return R.layout.activity_mobile_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mUserStore is already set if the base class
        // lays out content and triggers onContentChanged during its own onCreate.
        component().inject(this)
        EventBus.register("TYPE_CHANGE_MOBILE", this)
        super.onCreate(savedInstanceState)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.setText(R.string.mobile_number)
        // user may be null, and then a null mobile is passed to formatMobile.
        tv_mobile.text = ClipboardHelper.formatMobile(mUserStore.user?.mobile)

        btn_change_mobile.setOnClickListener {
            ChangeMobileActivity.start(this)
        }
    }

    override fun onDestroy() {
        // Uses the same key as the registration in onCreate, keeping the two calls paired.
        EventBus.unregister("TYPE_CHANGE_MOBILE", this)
        super.onDestroy()
    }
}
