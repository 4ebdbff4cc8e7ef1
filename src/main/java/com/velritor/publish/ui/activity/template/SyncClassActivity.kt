/*
 * Lets the user choose whether to sync to class updates with two mutually exclusive checkboxes,
 * then returns that choice to the caller. The "checkedPos" extra picks the starting box: 0 checks
 * the first, any other value the second. Tapping tv_issue sends a "result" string with result code
 * 100 and finishes.
 */
package com.velritor.publish.ui.activity.template

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.publish.databinding.ActivitySyncClassBinding
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res2.IdRes
import res.LayoutRes
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/publish/SyncClassActivity")
class SyncClassActivity : BaseActivity<BaseViewModel, ActivitySyncClassBinding>(),
    View.OnClickListener {

    private var checkedPos = 1

    override fun initView(savedInstanceState: Bundle?) {
        checkedPos = intent.getIntExtra("checkedPos", 1)
        val toolbar = mDatabind.toolbar
        setSupportActionBar(toolbar.toolbar)
        toolbar.setClickListener(this)
        toolbar.setTitle("同步至班级动态")
        toolbar.setSubtitle("完成")

        if (checkedPos == 0) {
            mDatabind.checkBoxTwo.isChecked = false
            mDatabind.checkBoxOne.isChecked = true
        } else {
            mDatabind.checkBoxTwo.isChecked = true
            mDatabind.checkBoxOne.isChecked = false
        }

        // Each listener sets the other box to the opposite state. That fires the other listener,
        // which writes back the value this box already holds, so the pair settles without looping.
        mDatabind.checkBoxOne.setOnCheckedChangeListener { _, isChecked ->
            mDatabind.checkBoxTwo.isChecked = !isChecked
        }

        mDatabind.checkBoxTwo.setOnCheckedChangeListener { _, isChecked ->
            mDatabind.checkBoxOne.isChecked = !isChecked
        }
    }

    override fun layoutId(): Int = LayoutRes.activity_sync_class

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            IdRes.iv_back -> finish()
            IdRes.tv_issue -> {
                if (!mDatabind.checkBoxOne.isChecked && !mDatabind.checkBoxTwo.isChecked) {
                    ToastUtils2.showResult("必须选择一个选项", false)
                    return
                }
                val intent = Intent().apply {
                    putExtra(
                        "result",
                        if (mDatabind.checkBoxOne.isChecked) "不同步" else "同步"
                    )
                }
                setResult(100, intent)
                finish()
            }
        }
    }
}
