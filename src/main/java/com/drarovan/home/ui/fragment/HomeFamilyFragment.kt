/*
 * Hosts the home family tab: a top banner, a tab strip built from template categories, and a pager
 * of child fragments, all under a collapsing app bar with swipe-to-refresh. Loads go through the
 * family, banner and page view models, and the observers set up in createObserver push the results
 * into AppKvStore, view model fields and the views. The refreshDelayDeadline flag is set by
 * refresh, visibility changes and the join event, and is read when family info arrives.
 * fragmentList stays null until template types load, so a refresh before then requests the
 * templates instead of refreshing a child page. The app bar offset listener is attached only
 * between onResume and onPause.
 */
package com.drarovan.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.velritor.commonlibrary.event.EventType
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.velritor.commonlibrary.model.entity.BannerItem
import com.velritor.commonlibrary.model.entity.template.TemplateTypeInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupManagerPager
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseFragment
import com.drarovan.home.ColorRes
import com.drarovan.home.DimenRes
import com.drarovan.home.IdRes
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.FragmentHomeFamilyBinding
import com.drarovan.home.dialog.showFamilyDialog
import com.drarovan.home.ui.activity.HomeSearchActivity
import com.drarovan.home.ui.fragment.vm.BannerVm
import com.drarovan.home.ui.fragment.vm.HomeFamilyVm
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ActivityStack
import app.common.ClickGuard
import app.common.ImageLoader
import app.common.ToastUtils2
import app.event.EventMessage
import app.route.RouterNavigator
import app.route.navigation
import kotlin.math.abs

class HomeFamilyFragment : BaseFragment<HomeFamilyVm, FragmentHomeFamilyBinding>(),
    View.OnClickListener {

    /**
     * Null until the first successful template load. Once built, index 0 is the "全部" page with no
     * arguments, and every entry is a HomeFamilyChildFragment.
     */
    private var fragmentList: ArrayList<Fragment>? = null
    private val familyMemberVm: FamilyMemberVm by activityViewModels()
    private val bannerVm: BannerVm by viewModels()
    /**
     * Index of the selected tab, shared by fragmentList and title. The indicator callback in
     * doInitTabViewPager2 updates it.
     */
    private var currentPosition = 0
    private var title: ArrayList<String> = ArrayList()
    /**
     * When true, the next successful family info result also reloads the member list, and the flag
     * is then cleared. A failed family load leaves it unchanged.
     */
    private var refreshDelayDeadline = false

    /**
     * Runs through a 300 ms postDelayed, so the fragment may already be detached by then. The
     * null-context check skips the request in that case.
     */
    private fun initBanner() {
        if (context == null) {
            return
        }
        bannerVm.loadBanners(
            "APP-HOME-TOP-BANNER"
        )
    }

    private fun reqFamilyInfo() {
        familyMemberVm.loadFamily()
    }

    /**
     * Scrolls the selected page's list to the top. The cast relies on doInitTabViewPager2 filling
     * fragmentList only with HomeFamilyChildFragment.
     */
    private fun doSetCheckPosition() {
        fragmentList?.let { it[currentPosition] }?.let {
            ((it as HomeFamilyChildFragment).mDatabind.recyclerView).scrollToTop()
        }
    }

    override fun createObserver() {
        // On success, the family id and name are stored both in AppKvStore and on the shared
        // activity-scoped view model, where the family dialog reads them.
        familyMemberVm.familyState.observe(viewLifecycleOwner) {
            parseState(it, { familyInfo ->
                AppKvStore.setFamilyId(familyInfo.id)
                AppKvStore.setFamilyName(familyInfo.name)
                familyMemberVm.familyInfo = familyInfo
                if (refreshDelayDeadline) {
                    familyMemberVm.loadFamilyMembers()
                }
                refreshDelayDeadline = false
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
        // Stores the member list on the shared view model, which onClick later passes to the
        // family dialog.
        familyMemberVm.memberListState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                familyMemberVm.members = it.listData
            } else {
                ToastUtils2.showResult(it.errorMsg, false)
            }
        }
        // The refresh spinner stops whether the load succeeds or fails. The divider is hidden when
        // tabs are built and shown again on failure.
        mViewModel.templateTypeState.observe(viewLifecycleOwner) { resultState ->
            stopRefreshDelayed(mDatabind.refreshLayout)
            parseState(resultState, {
                if (mDatabind.divider.visibility == View.VISIBLE) {
                    mDatabind.divider.visibility = View.GONE
                }
                doInitTabViewPager2(it)
            }, {
                if (mDatabind.divider.visibility == View.GONE) {
                    mDatabind.divider.visibility = View.VISIBLE
                }
                ToastUtils2.showResult("获取模板分类失败", false)
            })
        }

        // Autoplay is turned on only when there is more than one banner. For example, one item
        // sets it to false, and three items set it to true.
        bannerVm.bannerData().observe(viewLifecycleOwner) {
            stopRefreshDelayed(mDatabind.refreshLayout)
            if (it.isSuccess) {
                if (it.isEmpty) {
                    ToastUtils2.showResult("Banner暂无数据", false)
                } else if (it.listData.isNotEmpty()) {
                    val list = it.listData
                    if (list.size > 1) {
                        mDatabind.banner.setAutoPlayAble(true)
                    } else {
                        mDatabind.banner.setAutoPlayAble(false)
                    }
                    mDatabind.banner.setBannerData(
                        LayoutRes.item_banner_imageview, list
                    )
                }
            } else {
                ToastUtils2.showResult(it.errorMsg, false)
            }
        }
        // Leaving the family clears all stored values, finishes every activity in the stack and
        // routes to the login screen.
        mViewModel.familyQuitState.observe(viewLifecycleOwner) {
            parseState(it, {
                AppKvStore.clearAll()
                ActivityStack.finishAll()
                RouterNavigator.navigateTo("/main/Login")
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
    }

    /**
     * The isRegistered check stops a second registration if the view is created again, because
     * unregistering happens only in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mDatabind.setClickListener(this)
        mDatabind.refreshLayout.isRefreshing = true

        // A pull sets the member-reload flag, reloads the banner after 300 ms and reloads the
        // family info. If tabs already exist, it refreshes only the visible child page; otherwise
        // it requests template types, which builds the tabs.
        mDatabind.refreshLayout.setupSwipeRefresh {
            refreshDelayDeadline = true
            mDatabind.banner.postDelayed({
                initBanner()
            }, 300)
            reqFamilyInfo()
            fragmentList?.let { list ->
                val child = list[currentPosition] as HomeFamilyChildFragment
                child.refreshData()
            } ?: mViewModel.getTemplateOneType()
        }

        mDatabind.banner.setOnItemClickListener { banners, model, view, index ->
        }

        // The banner model and view are cast to BannerItem and AppCompatImageView. The dp_8
        // dimension is converted to pixels and truncated to an Int for the corner radius.
        mDatabind.banner.loadImage { banners, model, view, index ->
            val bannerItem = model as BannerItem
            val iv = view as AppCompatImageView
            ImageLoader.loadRounded(
                bannerItem.coverUrl,
                iv,
                resources.getDimension(DimenRes.dp_8).toInt()
            )
        }
    }

    override fun layoutId() = LayoutRes.fragment_home_family


    /**
     * Builds new title and fragment lists on every call, so a reload replaces all tabs. Templates
     * are offset by one page because of the leading "全部" tab. For example, with templates A and B
     * the titles are [全部, A, B], and B sits on page 2 but gets vpPosition 1.
     */
    private fun doInitTabViewPager2(templates: ArrayList<TemplateTypeInfo>) {
        title = ArrayList()
        fragmentList = ArrayList()

        title.add("全部")
        fragmentList!!.add(HomeFamilyChildFragment())
        templates.forEachIndexed { index, templateTypeInfo ->
            title.add(templateTypeInfo.name)
            val fragment = HomeFamilyChildFragment().apply {
                val bundle = Bundle()
                bundle.putInt("vpPosition", index)
                bundle.putString("id", templateTypeInfo.id)
                arguments = bundle
            }
            fragmentList!!.add(fragment)
        }
        mDatabind.viewPager.setupManagerPager(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentList!!)
        // Selecting a tab records its index and scrolls that page back to the top.
        mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPager,
            title,
            colorNormal = ContextCompat.getColor(requireContext(), ColorRes.color_565A5F)) {
            currentPosition = it
            doSetCheckPosition()
        }
    }

    /**
     * The flag takes the passed value even when the fragment is hidden. Data reloads only when the
     * argument is true and the fragment itself is visible. The app bar expands whenever tabs
     * exist.
     */
    fun onUserVisibleChanged(isVisible: Boolean) {
        refreshDelayDeadline = isVisible
        if (this.isVisible && isVisible) {
            mDatabind.refreshLayout.isRefreshing = true
            lazyLoadData()
            reqFamilyInfo()
        }
        fragmentList?.let {
            mDatabind.appBarLayout.setExpanded(true, true)
            if (isVisible) {
                (it[currentPosition] as HomeFamilyChildFragment).refreshData()
            }
        }
    }

    /**
     * Request code 200 matches the SelectChildActivity navigation in onClick. A result code of 200
     * reloads the family members.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 200) {
            familyMemberVm.loadFamilyMembers()
        }
    }

    /**
     * Clicks are debounced per host activity class name before being dispatched by view id.
     */
    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
            return
        }
        when (v?.id) {
            IdRes.iv_family -> {
                // Confirming the dialog calls familyQuit, and its result is handled by the
                // familyQuitState observer.
                showFamilyDialog(
                    requireContext(), familyMemberVm.familyInfo, familyMemberVm.members
                ) {
                    mViewModel.familyQuit()
                }
            }
            IdRes.dtv_child_files -> {
                // With no stored child, this opens the edit screen with type 2. Otherwise it opens
                // the selector with type 1 and expects a result in onActivityResult.
                val childItem = AppKvStore.getChildItem()
                if (childItem == null) {
                    RouterNavigator.buildPostcard("/organization/ChildrenEditActivity")?.withInt(
                        "type", 2
                    )?.navigation()
                } else {
                    RouterNavigator.buildPostcard("/student/SelectChildActivity")?.withInt(
                        "type", 1
                    )?.navigation(this@HomeFamilyFragment, 200)
                }
            }
            IdRes.dtv_smart_albums -> {
                RouterNavigator.navigateTo("/album/SmartAlbumsActivity")
            }
            IdRes.dtv_create_record -> {
                RouterNavigator.navigateTo("/publish/SendPicturesTabActivity")
            }
            IdRes.dtv_drafts -> {
                RouterNavigator.buildPostcard("/publish/DraftsClassActivity")
                    ?.withBoolean("family", true)?.navigation()
            }
            IdRes.tv_search -> {
                startActivity(Intent(requireActivity(), HomeSearchActivity::class.java))
            }
            else -> {
            }
        }
    }

    /**
     * Template types load at once, and the banner follows 300 ms later through the banner view's
     * message queue.
     */
    override fun lazyLoadData() {
        mViewModel.getTemplateOneType()
        mDatabind.banner.postDelayed({
            initBanner()
        }, 300)
    }

    /**
     * Pairs with the registration in initView so the destroyed fragment stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Attached only while resumed, and removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onPause() {
        super.onPause()
        mDatabind.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * A JOIN_FRAGMENT event reloads the templates, banner, family info and members, then refreshes
     * the current child page when tabs exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.value) {
            EventType.JOIN_FRAGMENT.value -> {
                refreshDelayDeadline = true
                lazyLoadData()
                reqFamilyInfo()
                fragmentList?.let {
                    (it[currentPosition] as HomeFamilyChildFragment).refreshData()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Swipe-to-refresh is enabled only at offset 0, when the app bar is fully expanded. An
     * absolute offset at or beyond totalScrollRange means the bar is fully collapsed and switches
     * to the white background; any partial offset uses color_F2F2F2.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        mDatabind.refreshLayout.setEnabled(verticalOffset == 0)
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            //AppBar完全折叠时使用白色背景
            mDatabind.appBarLayout.background = ContextCompat.getDrawable(requireContext(), ColorRes.white)
        } else {
            if (mDatabind.appBarLayout.background == ContextCompat.getDrawable(requireContext(), ColorRes.color_F2F2F2)) {
                return@OnOffsetChangedListener
            }
            mDatabind.appBarLayout.background = ContextCompat.getDrawable(requireContext(), ColorRes.color_F2F2F2)
        }
    }
}
