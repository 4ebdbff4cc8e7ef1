/*
 * Shows a grid of templates for the id passed in the arguments, one page at a time. The list area
 * switches between loading, empty, error and content states. initView reads the arguments and any
 * saved state, registers the state views on the recycler view and sets up the grid. lazyLoadData
 * serves the first load, retry, load-more and refreshData alike. Results come back only through
 * templateListState, observed in createObserver. The regain flag, which is saved as true, makes
 * the first load after recreation either keep the items already in the adapter or start again from
 * page one.
 */
package com.drarovan.home.ui.fragment

import android.os.Bundle
import com.velritor.commonlibrary.dialog.TemplateDialogLauncher
import com.velritor.commonlibrary.utils.AppKvStore
import com.kingja.loadsir.core.LoadSir
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult2
import me.hgj.jetpackmvvm.ext.util.dp2px
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.baselibrary.weight.loadsir.EmptyCallbackSmall
import com.ixtatix.baselibrary.weight.loadsir.ErrorCallbackSmall2
import com.ixtatix.baselibrary.weight.loadsir.LoadingCallbackSmall
import com.drarovan.home.R
import com.drarovan.home.adapter.HomeTemplateAdapter
import com.drarovan.home.databinding.FragmentHomeFamilyChildBinding
import com.drarovan.home.ui.fragment.vm.HomeFamilyChildVm
import app.adapter.ImageUtils.setThrottledItemClickListener

class HomeFamilyChildFragment :
    BaseFragment<HomeFamilyChildVm,FragmentHomeFamilyChildBinding>() {
    /***
     * 是否是重新进来的，true：从自己的Home页面重新返回来的，false:没有页面销毁，viewpage滑动过来
     */
    private var regain = false
    private var targetId:String ? = null
    private val homeTemplateAdapter: HomeTemplateAdapter by lazy { HomeTemplateAdapter() }
    /**
     * Defaults to 0 and is set to a non-null value in initView, so the forced unwrap in the click
     * handler holds once initView has run.
     */
    private var vpPosition: Int? = 0

    /**
     * Built in initView; the service registered from it is kept in loadsir, which every state
     * switch here goes through.
     */
    lateinit var loadSir: LoadSir
    override fun layoutId() = R.layout.fragment_home_family_child

    override fun createObserver() {
        mViewModel.templateListState.observe(viewLifecycleOwner) {
            bindLoadResult2(
                it,
                homeTemplateAdapter,
                loadsir,
                null,
                EmptyCallbackSmall::class.java,
                ErrorCallbackSmall2::class.java
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            regain = it.getBoolean("regain")
            // This restores the paging cursor so load-more continues from the saved page instead
            // of restarting, unless the adapter comes back empty.
            mViewModel.mPage = it.getInt("mPage")
        }
        vpPosition = arguments?.getInt("vpPosition",0) ?: 0
        targetId = arguments?.getString("id")
        loadSir = LoadSir.Builder()
            .addCallback(LoadingCallbackSmall())
            .addCallback(ErrorCallbackSmall2())
            .addCallback(EmptyCallbackSmall())
            .build()
        // The retry action resets paging before reloading, so retrying after an error starts again
        // at the first page.
        loadsir = loadSir.register(mDatabind.recyclerView){
            mViewModel.reset()
            lazyLoadData()
        }
        initRecyclerView()
    }
    override fun lazyLoadData() {
        // After recreation with items still in the adapter, no request is made and the content is
        // shown. Clearing the flag lets later load-more calls page normally.
        if(regain && !homeTemplateAdapter.data.isEmpty()){
            regain = false
            loadsir.showSuccess()
            return
        }
        // After recreation with an empty adapter, the restored page is dropped and loading
        // restarts from the first page.
        if (regain) {
            regain = false
            mViewModel.reset()
        }
        // The full loading view is shown only for the first page, so load-more requests do not
        // cover rows already on screen.
        if (mViewModel.isFirstPage()) {
            loadsir.showCallback(LoadingCallbackSmall::class.java)
        }
        mViewModel.getTemplateList(targetId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is always written as true, so any state rebuilt from this bundle takes the regain
        // path in lazyLoadData.
        outState.putBoolean("regain", true)
        outState.putInt("mPage", mViewModel.mPage)
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.adapter = homeTemplateAdapter
        //按宽度真实切等分
        mDatabind.recyclerView.addGridItemDecoration(spacing = requireContext().dp2px(2), includeEdge = false, holderFullSpanInGrid = true)
        // Load-more goes through lazyLoadData, which requests whatever page the view model
        // currently holds.
        homeTemplateAdapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoadData()
        }
        //条目点击事件
        homeTemplateAdapter.setThrottledItemClickListener {  _, _, i->
            val item = homeTemplateAdapter.getItem(i)
            // Passes the clicked item's fields, the vpPosition argument and a "childId,childName"
            // string built from the stored child item.
            TemplateDialogLauncher.showTemplateDialog(requireContext(), item.content, item.cover, item.covers, item.coverUrl, item.title, item.id,false,1,item.coverUrlList,vpPosition!!,"${AppKvStore.getChildItemOrLogin().childId},${AppKvStore.getChildItemOrLogin().childName}")//不是权限
        }
    }

    override fun refreshData() {
        mViewModel.reset()
        lazyLoadData()
    }
}
