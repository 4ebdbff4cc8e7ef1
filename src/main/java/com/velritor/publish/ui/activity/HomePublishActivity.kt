/*
 * Shows a publish menu whose buttons open the photo, task or dynamic publishing screens once the
 * stored class membership and admin checks pass. Each click first goes through a double-click
 * guard and then takes one branch per view id. A branch that navigates also finishes this activity
 * right away. Closing, by back press or the close icon, first rewinds the motion layout if it has
 * fully played, then waits 300 ms before finishing.
 */
package com.velritor.publish.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.R
import com.velritor.publish.databinding.ActivityHomePublishNewBinding
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.weburl.HomeTabState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/publish/HomePublishActivity")
class HomePublishActivity : BaseActivity<BaseViewModel, ActivityHomePublishNewBinding>(),View.OnClickListener {
    override fun isFitsSystemWindowsEnabled()=false

    override fun finish() {
        super.finish()
        //禁用进入和退出动画
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickListener(this)
    }

    override fun layoutId(): Int {
       return R.layout.activity_home_publish_new
    }

    override fun onBackPressed() {
        // The open animation is rewound only when it has fully played. The 300 ms delay lets it
        // run before the default back handling closes the screen.
        if (mDatabind.motionLayout.progress==1f)
            mDatabind.motionLayout.transitionToStart()
        lifecycleScope.launch {
            delay(300)
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        when (v?.id) {
            R.id.dtv_photo -> {
                // Photo is allowed when the home tab state is active even if no child item is
                // stored. The other two buttons always require the child item.
                if(HomeTabState.isActive() || AppKvStore.getChildItem()!=null){
                    RouterNavigator.navigateTo("/publish/SendPicturesTabActivity")
                    finish()
                    return
                }
                ToastUtils2.showResult("必须先加入班级",false)
            }
            R.id.dtv_team -> {
                if(AppKvStore.getChildItem() ==null){
                    ToastUtils2.showResult("必须先加入班级",false)
                    return
                }
               // 检查是否是管理员 1
               val admin:Int = AppKvStore.getAdmin()
               // Only an admin value of exactly 1 may start a collaboration task. Any other value,
               // including 0, stops here.
               if(admin!=1){
                   ToastUtils2.showResult("您不是管理员，不能去协作",false)
                   return
               }
                // Passes taskType 2 to StartTaskActivity. The safe calls skip navigation if
                // buildPostcard returns null, but finish still runs.
                RouterNavigator.buildPostcard("/publish/StartTaskActivity")
                        ?.withInt("taskType", 2)?.navigation()
                finish()
            }
           R.id.dtv_dynamic ->{
                if(AppKvStore.getChildItem() ==null){
                    ToastUtils2.showResult("必须先加入班级", false)
                    return
               }
                RouterNavigator.navigateTo("/publish/PublishDynamicActivity")
                finish()
            }
            R.id.iv_close -> {
                // Same rewind-then-delay sequence as onBackPressed, ending in finish.
                if (mDatabind.motionLayout.progress==1f)
                    mDatabind.motionLayout.transitionToStart()
                lifecycleScope.launch {
                    delay(300)
                    finish()
                }
            }
        }
    }
}
