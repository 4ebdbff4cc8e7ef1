/*
 * Shows the about screen with the app version, a filing number that can be copied with a long
 * press, and rows that open rating, an update check and a web page. Clicks from the layout binding
 * and the toolbar both land in onClick, which routes by view id. The update row asks the view
 * model to check. Its result comes back through updateInfo, where createObserver compares the
 * remote version code with the installed one and shows a toast for either outcome.
 */
package com.velritor.mine.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.AppNavigator
import app.common.ClickGuard
import app.common.ToastUtils2
import app.network.AppUpdater
import app.resources.LayoutIds
import app.resources.ViewIds
import app.route.RouterNavigator
import app.util.VersionUtils
import com.velritor.mine.databinding.ActivityAboutUsBinding
import com.velritor.mine.ui.activity.vm.AboutUsVm
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.baselibrary.utils.AppUtils
import me.hgj.jetpackmvvm.ext.parseState

class AboutUsActivity:BaseActivity<AboutUsVm,ActivityAboutUsBinding>(),View.OnClickListener {
    override fun layoutId(): Int {
        return LayoutIds.activity_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(this)
        this.setSupportActionBar(mDatabind.includedToolbar.toolbar)
        mDatabind.includedToolbar.setClickListener(this)
        mDatabind.includedToolbar.setTitle("关于家家用户端")
        mDatabind.versionText.text = VersionUtils.getVersionName(AppUtils.getApp())
        mDatabind.linkText.setOnLongClickListener {
            // 复制到剪贴板
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is whatever linkText shows at the moment of the long press.
            val clip = ClipData.newPlainText("备案号", mDatabind.linkText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
            true // 返回 true 表示已处理事件
        }
    }

    override fun createObserver() {
        mViewModel.updateInfo.observe(this){
            // This runs before parseState picks a branch, so success and error both close the
            // loading view.
            dismissLoading()
            parseState(it, {
                // Only a strictly higher remote code counts as new. For example, remote 12 against
                // installed 12 shows the up-to-date toast and no dialog.
                if (it.versionCode > VersionUtils.getVersionCode(AppUtils.getApp())){
                    ToastUtils2.showResult("发现新版本",true)
                    AppUpdater.showUpdateDialog(this)
                } else {
                    ToastUtils2.showResult("已是最新版本",true)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg,false)
            })
        }
    }

    override fun onClick(v: View?) {
        // Drops a click that ClickGuard judges a repeat. The key is this activity's name, so every
        // button here shares one guard.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when(v?.id){
            ViewIds.iv_back ->{
                this.finish()
            }
            ViewIds.cl_grade ->{
                AppNavigator.navigateToGrade(this)
            }
            ViewIds.cl_update ->{
                mViewModel.checkUpdate()
            }
            ViewIds.tv_filing ->{
                RouterNavigator.buildPostcard("/common/WebView")?.withString("url","https://beian.miit.gov.cn/#/home")?.navigation()
            }
        }
    }
}
