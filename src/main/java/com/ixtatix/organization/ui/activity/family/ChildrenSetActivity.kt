/*
 * Shows one family member's child details and passes edits made on two follow-up screens back to
 * its caller. initView reads the member from the intent into the view model, and initData renders
 * it from there, so initView must run first. Both buttons open screens through one result
 * launcher. Its callback updates the view model, writes the new value into this activity's own
 * intent, sets a result code for the caller and renders again.
 */
package com.ixtatix.organization.ui.activity.family

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ActivityChildrenSetBinding
import com.ixtatix.organization.ui.activity.family.vm.ChildrenSetVm
import app.adapter.ImageUtils
import app.common.ClickGuard
import org.greenrobot.eventbus.EventBus
import app.event.EventMessage

/**
 * 孩子设置
 */
@Route(path = "/organization/ChildrenSetActivity")
class ChildrenSetActivity :
    BaseActivity<ChildrenSetVm, ActivityChildrenSetBinding>(), View.OnClickListener {
    /**
     * Created in initView and unregistered in onDestroy; because it is lateinit, touching it
     * before initView runs throws.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private fun registerLauncher(): ActivityResultLauncher<Intent> {
        // Handles results from both MoveChildrenActivity and ChildrenEditActivity; any result code
        // other than RESULT_OK and 300 is ignored.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // The safe call skips the assignment when no member is loaded, and a result
                    // without data sets followId to null.
                    mViewModel.familyMember?.followId = it.data?.getStringExtra("followId")
                    intent.putExtra("followId", mViewModel.familyMember?.followId)
                    // Reusing this activity's intent hands the updated followId back to the caller
                    // under result code 100.
                    setResult(100, intent)
                    initData()
                    EventBus.getDefault().post(EventMessage(EventType.UPDATE_STUDENT.value))
                }

                300 -> {
                    // A missing extra replaces the member with null, which makes the following
                    // initData show the empty state.
                    mViewModel.familyMember =
                        it.data?.getParcelableExtra("parentsItem")
                    intent.putExtra("parentsItem", mViewModel.familyMember)
                    setResult(300, intent)
                    initData()
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun initData() {
        mViewModel.familyMember ?: let {
            postShowEmpty()
            return
        }
        // Child mode means the member's followId equals the logged-in user's id; for example,
        // followId "42" with userId "42" gives the settings title and shows the bind state.
        mViewModel.isChildMode = mViewModel.familyMember?.followId == AppKvStore.getUserDataOrLogin()?.userId
        mDatabind.setMember(mViewModel.familyMember)
        mDatabind.setShowBindState(mViewModel.isChildMode)
        if (mViewModel.isChildMode) {
            mDatabind.toolbar.setTitle("孩子设置")
        } else {
            mDatabind.toolbar.setTitle("孩子信息")
        }

        ImageUtils.loadAvatar(
            mDatabind.avatarImage, mViewModel.familyMember!!.profileUrl,
            if (mViewModel.familyMember!!.gender == 2)
                4 else 3
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerLauncher()
        loadsir = registerLoadService(mDatabind.contentList)
        {

        }
        mDatabind.setClickListener(this)
        mDatabind.toolbar.run {
            setSupportActionBar(toolbar)
            setClickListener(this@ChildrenSetActivity)
            setTitle("孩子")
        }
        mViewModel.familyMember = intent.getParcelableExtra("childrenItem")
    }

    override fun layoutId(): Int {
        return R.layout.activity_children_set
    }

    override fun onClick(v: View?) {
        // Clicks that come close together, keyed by this activity's class name, are dropped so a
        // double tap cannot launch a screen twice.
        if (ClickGuard.isDoubleClick(localClassName))
            return
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.bt_move ->
                launcherResult.launch(
                    Intent(this, MoveChildrenActivity::class.java)
                )

            R.id.bt_edit ->
                launcherResult.launch(
                    Intent(this, ChildrenEditActivity::class.java)
                        .apply {
                            putExtra("parentsItem", mViewModel.familyMember)
                        }
                )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}
