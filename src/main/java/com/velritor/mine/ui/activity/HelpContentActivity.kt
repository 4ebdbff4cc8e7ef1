/*
 * Shows one help entry that HelpActivity sends in the "data" extra as a HelpInfo. initView
 * registers the load-state wrapper on the container and sets the toolbar title to "帮助". initData
 * then fills the toolbar, title and body from the entry, rendering the title and body text as
 * HTML. If the extra is missing, it shows the error state instead.
 */
package com.velritor.mine.ui.activity

import android.os.Bundle
import android.view.View
import com.velritor.commonlibrary.model.entity.HelpInfo
import com.velritor.mine.R
import com.velritor.mine.databinding.ActivityHelpContentBinding
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.kingja.loadsir.core.LoadService
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard.isDoubleClick
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toHtml

class HelpContentActivity :
    BaseActivity<BaseViewModel, ActivityHelpContentBinding>(),
    View.OnClickListener {

    override fun initData() {
        // 获取传递的 HelpInfo 对象
        val helpInfo = intent.getParcelableExtra<HelpInfo>("data")
        if (helpInfo == null) {
            // Without an entry there is nothing to display, so the fields keep their layout
            // defaults.
            showLoadError()
            return
        }
        // 设置标题和内容
        mDatabind.toolbar.setTitle(helpInfo.title)
        mDatabind.title.text = helpInfo.title.toHtml(0)
        mDatabind.content.text = helpInfo.content.toHtml(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback is empty because the content comes only from the intent and there is
        // nothing to refetch.
        loadsir = registerLoadService(mDatabind.container) {} as LoadService<Any?>
        setSupportActionBar(mDatabind.toolbar.toolbar)
        mDatabind.toolbar.setClickListener(this)
        mDatabind.toolbar.setTitle("帮助")
    }

    override fun layoutId(): Int {
        return R.layout.activity_help_content
    }

    override fun onClick(v: View?) {
        // Repeat clicks, as reported by ClickGuard for this class name, are ignored.
        if (isDoubleClick(this.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
