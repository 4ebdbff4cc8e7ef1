/*
 * Shows a waiting-for-review screen whose only action closes it when the close icon is tapped,
 * with setOnclickNoRepeat guarding against repeated taps.
 */
package com.ixtatix.organization.ui.activity.family

import android.os.Bundle
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ActivityWaitingReviewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WaitingReviewActivity : BaseActivity<BaseViewModel, ActivityWaitingReviewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mDatabind.closeIcon) {
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.activity_waiting_review
}
