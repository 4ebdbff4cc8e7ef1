/*
 * Screen whose only action is closing: initView attaches a repeat-guarded click listener on
 * iv_close that finishes the activity.
 */
package com.velritor.mine.ui.activity

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.mine.databinding.ActivitySweepCodeFailureBinding
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SweepCodeFailureActivity : BaseActivity<BaseViewModel, ActivitySweepCodeFailureBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(
            findViewById(ViewIds.iv_close)
        ) {
            // Finishes without setting any result for the caller.
            finish()
        }
    }

    override fun layoutId(): Int = LayoutIds.activity_sweep_code_failure

}
