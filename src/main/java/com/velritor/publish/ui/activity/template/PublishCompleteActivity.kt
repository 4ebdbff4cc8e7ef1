/*
 * Sets the title text and registers the activity as the click listener on the layout binding. Each
 * click that gets past the double-click guard finishes the activity; a click on iv_second or
 * iv_third first navigates to /publish/MyReleasedActivity or /publish/HomePublishActivity.
 */
package com.velritor.publish.ui.activity.template

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.base.BaseActivity
import com.velritor.publish.R
import com.velritor.publish.databinding.ActivityPublishCompleteBinding
import app.common.ClickGuard
import app.route.RouterNavigator
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Shown once a template album or diary is published: close it, see what was released, or publish
 * more.
 */
@Route(path = "/publish/PublishCompleteActivity")
class PublishCompleteActivity : BaseActivity<BaseViewModel, ActivityPublishCompleteBinding>(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.activity_publish_complete

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvTitle.text = "发布成功"
        mDatabind.setClickListener(this)
    }

    override fun onClick(v: View?) {
        // The guard is keyed by localClassName, so a fast second tap returns before any navigation
        // or finish.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            R.id.iv_second -> RouterNavigator.navigateTo("/publish/MyReleasedActivity")
            R.id.iv_third -> RouterNavigator.navigateTo("/publish/HomePublishActivity")
        }
        // Ids the when does not match also reach this line, so any guarded click closes the
        // screen.
        finish()
    }
}
