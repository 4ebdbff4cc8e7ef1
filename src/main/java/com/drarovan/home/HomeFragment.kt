/*
 * Home screen fragment that shows two pages, a class page and a family page, in a ViewPager2 with
 * a tab indicator. It shares HomeBgVm and HomeRefreshVm with its activity. refreshTabIndex events
 * tell the page on screen that it is visible again. backPressEnabled arms a back callback that
 * consumes one back press and clears the flag. fragmentList is lateinit and filled only by
 * initFragments, so the refresh observer depends on initView having run first.
 */
package com.drarovan.home

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.HomeBgVm
import com.velritor.commonlibrary.vm.HomeRefreshVm
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.setupFragmentPager
import com.ixtatix.baselibrary.base.BaseFragment
import com.drarovan.home.databinding.FragmentHomeBinding
import com.drarovan.home.ui.fragment.HomeClassFragment
import com.drarovan.home.ui.fragment.HomeFamilyFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import state.TabState

/**
 * 首页主页
 *
 */
@Route(path = "/home/HomeFragment")
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {


    /**
     * Titles are index-aligned with fragmentList: index 0 is the class page and index 1 the family
     * page.
     */
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>

    private val homeBgVm by activityViewModels<HomeBgVm>()
    private val homeRefreshVm by activityViewModels<HomeRefreshVm>()

    /**
     * A single lazy instance is created when first used and registered in initView; it starts
     * enabled.
     */
    private val mBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the flag is true, the press is consumed: the callback stays enabled and the
                // flag is reset to false. Otherwise the callback disables itself and re-sends the
                // press through the activity. It then stays disabled until backPressEnabled is set
                // true again.
                if (homeBgVm.backPressEnabled.value == true) {
                    isEnabled = true
                    homeBgVm.backPressEnabled.value = false
                } else {
                    isEnabled = false
                    // isEnabled must already be false here, or the dispatcher would send this
                    // press straight back into the same callback.
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun createObserver() {
        homeRefreshVm.refreshTabIndex.observe(viewLifecycleOwner) {
            // Only a refresh for tab index 0 matters. The page currently shown is told it is
            // visible, through the method on its concrete type.
            if (it != null && it == 0) {
                when (mDatabind.viewPager.currentItem) {
                    0 -> fragmentList[0].apply {
                        (this as HomeClassFragment).onVisibilityChanged(true)
                    }
                    1 -> fragmentList[1].apply {
                        (this as HomeFamilyFragment).onUserVisibleChanged(true)
                    }
                }

            }
        }
        homeBgVm.backPressEnabled.observe(viewLifecycleOwner) {
            // Only true enables the callback. False leaves it unchanged, because
            // handleOnBackPressed disables it itself.
            if (it) {
                mBackPressedCallback.isEnabled = true
            }
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(requireActivity(), mDatabind.statusBarView)
        mDatabind.setViewModel(homeBgVm)
        initFragments()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            mBackPressedCallback
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }


    /**
     * 初始化班级和家庭
     *
     */
    private fun initFragments() {
        title = arrayListOf()
        fragmentList = arrayListOf()
        val ff = HomeClassFragment()
        // With no stored child item, the placeholder title is used; otherwise the title is the
        // className from getChildItemOrLogin.
        var ti: String = if (AppKvStore.getChildItem() == null) "暂无班级" else AppKvStore.getChildItemOrLogin().className
        title.add(ti)
        fragmentList.add(ff)

        val df = HomeFamilyFragment()
        ti = "家庭"
        title.add(ti)
        fragmentList.add(df)


        mDatabind.viewPager.setupFragmentPager(
            this,
            fragmentList
        )

        mDatabind.tabIndicator.bindViewPager2(
            viewPager = mDatabind.viewPager,
            tabList = title,
            widthRatio = 0.88f,
            desp = resources.getDimension(R.dimen.font_18),
            visibleTabCount = 2,
            isHome = true,
            scrolledCallback = { positionOffset ->
                TabState.setFamilyTabSelected(positionOffset == 1)
                when (positionOffset) {
                    // Position 0 copies homeBgVm.alpha onto the mask and throws if that value is
                    // null. Position 1 hides the mask, and TabState marks the family tab as
                    // selected only for position 1.
                    0 -> {
                        mDatabind.maskView.alpha = homeBgVm.alpha.value!!
                    }
                    1 -> {
                        mDatabind.maskView.alpha = 0f
                    }
                }
            })
        { position ->
            when (position) {
                // The trailing lambda tells the page at the given position that it is not visible,
                // the counterpart of the true calls in createObserver.
                0 -> fragmentList[0].apply {
                    (this as HomeClassFragment).onVisibilityChanged(false)
                }
                1 -> fragmentList[1].apply {
                    (this as HomeFamilyFragment).onUserVisibleChanged(false)
                }
            }
        }

        // With the limit equal to the page count (2), both pages stay alive while the user swipes
        // between them.
        mDatabind.viewPager.offscreenPageLimit = fragmentList.size
    }


    override fun onDestroy() {
        super.onDestroy()
        // The callback was added with viewLifecycleOwner, so it is already removed when the view
        // is destroyed; this call also detaches it when the fragment itself is destroyed.
        mBackPressedCallback.remove()
    }

}
