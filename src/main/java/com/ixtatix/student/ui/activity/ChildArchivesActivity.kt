/*
 * Shows one child's archive: a header with the child's name and avatar, above a tabbed pager of
 * growth record, album and, for most class types, honor pages. initView reads the child from the
 * "childItem" intent extra, attaches a load-state view to the pager, and stops on an error screen
 * if the extra is missing. initData relies on that child already being set; otherwise it fills an
 * empty header and builds no tabs. The activity-scoped HomeBgVm flag backPressEnabled drives the
 * more icon and the back key, and tab switches, refreshes and back presses clear it. Avatar
 * uploads come back through onActivityResult and are passed on to the caller.
 */
package com.ixtatix.student.ui.activity

import app.adapter.ImageUtils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velritor.commonlibrary.extension.showPhotoDialog2
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.databinding.ActivityChildArchivesBinding
import com.ixtatix.student.ui.fragment.FamilyAlbumFragment
import com.ixtatix.student.ui.fragment.FamilyGrowthRecordFrag
import com.ixtatix.student.ui.fragment.FamilyHonorFragment
import app.common.ClickGuard
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import res.ColorIds
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.route.RouterNavigator

class ChildArchivesActivity : BaseActivity<BaseViewModel, ActivityChildArchivesBinding>(), View.OnClickListener {
    /**
     * Scoped to this activity by viewModels(); it holds the backPressEnabled flag observed below
     * and receives deleteIndex when the delete icon is tapped.
     */
    private val viewModel by viewModels<HomeBgVm>()
    /**
     * Null when the intent lacks the extra, so every later read goes through a safe call.
     */
    private var childItem: MyChildItem? = null
    /**
     * Tab titles, index-aligned with fragmentList; both lists are created only in setupTabs.
     */
    private lateinit var title: ArrayList<String>
    /**
     * Pages of the pager, one per title; the refresh handler checks isInitialized because a
     * missing child means this is never assigned.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    override fun createObserver() {
        viewModel.backPressEnabled.observe(this) {
            // The more icon is visible only while the flag is true; null values are never posted
            // here.
            mDatabind.moreIcon.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        mDatabind.setTitle(childItem?.realName)
        val sex = childItem?.gender == 2
        // Gender 2 passes 4 as loadAvatar's third argument; any other gender, including a null
        // child, passes 3.
        ImageUtils.loadAvatar(mDatabind.avatar, childItem?.profile, if (sex) 4 else 3)
        // The header is set even for a null child, but tabs are built only when one exists.
        if (childItem == null) return
        setupTabs()
    }

    override fun initView(savedInstanceState: Bundle?) {
        childItem = intent.getParcelableExtra("childItem")
        //状态页配置
        loadsir = registerLoadService(mDatabind.viewPager) {  }
        mDatabind.setClickHandler(this)
        // Without a child, the error page is shown and no swipe refresh is attached.
        if (childItem == null) {
            showLoadError()
            return
        }
        mDatabind.refreshLayout.setupSwipeRefresh {
            // Before tabs exist, a pull only runs the delayed stop below.
            if (::fragmentList.isInitialized) {
                viewModel.backPressEnabled.value = false
                val fragment =
                    fragmentList[mDatabind.viewPager.currentItem] as BaseFragment<*, *>
                fragment.refreshData()
            }

            // The spinner stops after a fixed 500 ms, whether or not the fragment's reload has
            // finished.
            mDatabind.refreshLayout.postDelayed({
                mDatabind.refreshLayout.isRefreshing = false
            }, 500)
        }
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_child_archives
    }

    fun setupTabs() {
        title = arrayListOf()
        fragmentList = arrayListOf()
        val bundle = Bundle()
        // One Bundle is shared by all pages, so each gets the same childId, which may be null.
        bundle.putString("childId", childItem?.childId)
        title.add("成长记录")
        val growthRecordFragment = FamilyGrowthRecordFrag()
        growthRecordFragment.arguments = bundle
        fragmentList.add(growthRecordFragment)
        title.add("影像档案")
        val albumFragment = FamilyAlbumFragment()
        albumFragment.arguments = bundle
        fragmentList.add(albumFragment)
        // The check uses the stored child from AppKvStore, not the intent's child. Class type "1"
        // gets two tabs (indices 0 and 1); any other type gets three, with honor at index 2.
        if (AppKvStore.getChildItemOrLogin().classType != "1") {
            title.add("荣誉档案")
            val honorFragment = FamilyHonorFragment()
            honorFragment.arguments = bundle
            fragmentList.add(honorFragment)
        }
        mDatabind.viewPager.setupActivityPager(this, fragmentList)
        // Binds the titles to the pager by index; selecting a tab clears backPressEnabled, which
        // hides the more icon.
        mDatabind.tabIndicator.bindViewPager2(
            viewPager = mDatabind.viewPager,
            mStringList = title,
            scale = 0.75F,
            textSize = resources.getDimension(DimenIds.font_16),
            indicatorType = 4,
            colorSelected = ContextCompat.getColor(this, ColorIds.color_8f191f25),
            colorNormal = ContextCompat.getColor(this, ColorIds.colorBlue),
            action = {
                viewModel.backPressEnabled.value = false
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so any screen returning 200 with a "cover" extra
        // replaces the avatar.
        if (resultCode == 200) {
            val cover = data?.getStringExtra("cover")
            childItem?.profile = cover
            val sex = childItem?.gender == 2
            ImageUtils.loadAvatar(mDatabind.avatar, childItem?.profile, if (sex) 4 else 3)
            // The new cover is stored in this activity's own intent and returned with code 200, so
            // the caller can update its copy.
            intent.putExtra("cover", cover)
            setResult(200, intent)
        }
    }

    override fun onBackPressed() {
        // While the flag is set, the first back press only clears it; the next one closes the
        // screen.
        if (viewModel.backPressEnabled.value == true) {
            viewModel.backPressEnabled.value = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Taps repeated too quickly, keyed by this class's name, are dropped.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        if (v?.id == ViewIds.iv_close) {
            // finishAfterTransition needs API 21; older devices simply finish.
            if (Build.VERSION.SDK_INT >= 21) {
                finishAfterTransition()
            } else {
                finish()
            }
        } else if (v?.id == ViewIds.head) {
            // The dialog previews the current avatar; its action opens the upload screen with
            // request code 200, so the result arrives in onActivityResult.
            showPhotoDialog2(this,childItem?.profile){
                RouterNavigator.buildPostcard("/home/UploadPhotoActivity")
                    ?.withString("childId", childItem?.childId)
                    ?.withInt("type",1)
                    ?.navigation(this, 200)
            }
        } else if (v?.id == ViewIds.iv_delete) {
            // Posts the index of the visible page; whatever observes deleteIndex decides what to
            // delete.
            viewModel.deleteIndex.value = mDatabind.viewPager.currentItem
        }
    }

}
