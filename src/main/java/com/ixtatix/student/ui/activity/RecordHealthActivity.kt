/*
 * Shows the 更新记录 page on the shared activity_record_base layout: the toolbar's back icon finishes
 * the activity, swipe refresh reruns initData, and the status text appears without drawables.
 */
package com.ixtatix.student.ui.activity

import android.os.Bundle
import android.view.View
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.databinding.ActivityRecordBaseBinding
import app.common.ClickGuard
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.resources2.LayoutIds
import app.resources2.ViewIds

class RecordHealthActivity : BaseActivity<BaseViewModel, ActivityRecordBaseBinding>(),View.OnClickListener{

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.apply {
            (this@RecordHealthActivity).setSupportActionBar(toolbar)
            // The toolbar sends clicks to onClick, which handles only iv_back.
            setClickListener(this@RecordHealthActivity)
            setTitle("更新记录")
        }
        mDatabind.swipeRefresh.setupSwipeRefresh {
            // Refreshing only calls initData again; the spinner is hidden immediately afterwards.
            initData()
            mDatabind.swipeRefresh.isRefreshing = false
        }
        // Setting all four drawables to null leaves the status text as plain text.
        mDatabind.itemUpdateRecord.statusText.setCompoundDrawables(null,null,null,null)
    }

    override fun layoutId(): Int = LayoutIds.activity_record_base

    override fun onClick(v: View?) {
        // Clicks arriving too close together are filtered out, keyed by this class's name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()
        }
    }
}
