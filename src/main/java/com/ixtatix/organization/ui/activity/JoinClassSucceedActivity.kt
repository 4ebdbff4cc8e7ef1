/*
 * Shows a confirmation text passed in the "content" extra. Every exit, whether the close icon, the
 * confirm button or the system back key, calls ActivityStack.finishAll and then navigates to the
 * /main/MainActivity route.
 */
package com.ixtatix.organization.ui.activity

import android.os.Bundle
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityJoinClassSucceedBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.common.ActivityStack
import app.route.RouterNavigator
import com.ixtatix.organization.R

class JoinClassSucceedActivity : BaseActivity<BaseViewModel, ActivityJoinClassSucceedBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null when "content" was not supplied, and the text view then
        // shows nothing.
        mDatabind.contentText.text = intent.getStringExtra("content")
        // setOnclickNoRepeat ignores taps that come again too quickly, so the stack clear and
        // navigation are not fired twice.
        setOnclickNoRepeat(mDatabind.closeImage) {
            ActivityStack.finishAll()
            RouterNavigator.navigateTo("/main/MainActivity")
        }
        setOnclickNoRepeat(mDatabind.confirmButton) {
            ActivityStack.finishAll()
            RouterNavigator.navigateTo("/main/MainActivity")
        }
    }

    override fun layoutId(): Int = R.layout.activity_join_class_succeed

    /**
     * super is not called, so the default back behaviour is replaced by the same exit path the two
     * buttons use.
     */
    override fun onBackPressed() {
        ActivityStack.finishAll()
        RouterNavigator.navigateTo("/main/MainActivity")
    }
}
