/*
 * Builds a screen of two tabs, each a DynamicChildFrag in a ViewPager2 with a linked tab
 * indicator, and listens for an activity-wide refresh signal. initTabs fills titles and fragments
 * in matching order, so a tab index is also a fragment index. Both the signal and a tab click make
 * the shown child list scroll to the top. The signal also reloads that list.
 */
package com.velritor.dynamic.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.adapter.CallUtils
import app.res.DimenIds
import app.res.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.HomeRefreshVm
import com.velritor.dynamic.databinding.FragmentDynamicBinding
import com.velritor.dynamic.ui.fragment.DynamicChildFrag
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupFragmentPager
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 动态
 */
@Route(path = "/dynamic/DynamicFragment")
class DynamicFragment : BaseFragment<BaseViewModel, FragmentDynamicBinding>() {

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and can
     * post refresh events here.
     */
    private val homeRefreshViewModel: HomeRefreshVm by activityViewModels()
    val homeRefreshVm: HomeRefreshVm
        get() = homeRefreshViewModel

    private var titles = ArrayList<String>()
    private var fragments = ArrayList<Fragment>()

    override fun layoutId(): Int = LayoutIds.fragment_dynamic


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(requireActivity(), mDatabind.spacerView)
        initTabs()
    }

    override fun createObserver() {

        // Acts only when the emitted tab index is 1 and a child item is stored. The casts assume
        // every entry in fragments is a DynamicChildFrag, which initTabs ensures.
        homeRefreshVm.refreshTabIndex.observe(viewLifecycleOwner) {

            if (it != null && it == 1) {
                if (AppKvStore.getChildItem() != null) {
                    (fragments[mDatabind.vpDynamic.currentItem] as DynamicChildFrag).mDatabind.rvDynamic.scrollToTop()
                    (fragments[mDatabind.vpDynamic.currentItem] as DynamicChildFrag).lazyLoadData()
                }
            }
        }
    }

    private fun initTabs() {
        // Clearing first keeps both lists the same length and index-aligned if initTabs runs
        // again.
        titles.clear()
        fragments.clear()
        titles.add("班级动态")
        titles.add("校园动态")
        titles.indices.forEach {
            val fragment = DynamicChildFrag()
            val bundle = Bundle().apply {
                // The type is the index plus one, so the first tab gets type 1 and the second gets
                // type 2.
                putInt("type", it + 1)
            }
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        mDatabind.vpDynamic.setupFragmentPager(this, fragments)
        // The trailing lambda receives a tab index. Because of the shared ordering, that index
        // selects the matching child fragment.
        mDatabind.indicatorDynamic.bindViewPager2(
            mDatabind.vpDynamic,
            titles,
            0.88f,
            textSize = resources.getDimension(DimenIds.font_18),
            indicatorType = 2,
            adjustMode = true
        ) {
            // Skips scrolling while the fragment list is empty or no child item is stored.
            if (CallUtils.isNotEmpty(fragments) && AppKvStore.getChildItem() != null) {
                (fragments[it] as DynamicChildFrag).mDatabind.rvDynamic.scrollToTop()
            }
        }
    }

}
