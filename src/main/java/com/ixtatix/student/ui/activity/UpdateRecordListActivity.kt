/*
 * Shows a pull-to-refresh list of update records and opens RecordBaseActivity when any row is
 * tapped. The rows are built locally in initData, with no view model request or observer, so a
 * refresh rebuilds the same list at once. The toolbar's back button closes the screen.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.R
import com.ixtatix.student.adapter.UpdateRecordAdapter
import com.ixtatix.student.databinding.ActivityUpdateRecordListBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard

/**
 * 描述　:更新记录
 */
class UpdateRecordListActivity : BaseActivity<BaseViewModel, ActivityUpdateRecordListBinding>(),
    View.OnClickListener {
    private val recordAdapter: UpdateRecordAdapter by lazy { UpdateRecordAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.baseToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@UpdateRecordListActivity)
            setTitle("更新记录")
        }
        mDatabind.swipeRefresh.apply {
            // Spinner set on entry; initData turns it off after filling the adapter.
            isRefreshing = true
            setupSwipeRefresh {
                initData()
            }
        }

        mDatabind.recyclerView.adapter = recordAdapter

        initListener()
    }

    override fun initData() {
        val list = mutableListOf<String>()
        // 0..9 is inclusive, so the list always holds ten identical entries.
        for (i in 0..9) {
            list.add("刑道荣")
        }
        // setList replaces the adapter's data, so each refresh shows ten rows again instead of
        // adding more.
        recordAdapter.setList(list)
        // Cleared synchronously, since no request is in flight.
        mDatabind.swipeRefresh.isRefreshing = false
    }

    override fun layoutId(): Int = R.layout.activity_update_record_list

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initListener() {
        // Item and position are ignored; every row starts the same screen with no extras.
        recordAdapter.setThrottledItemClickListener { _, _, _ ->
            startActivity(
                Intent(this, RecordBaseActivity::class.java)
            )
        }
    }
}
