/*
 * Shows a paged, three-column grid of archive records for one child card, loaded through the view
 * model and bound with load-more support. onCreate reads argParam and childCardId from the
 * arguments before initView and lazyLoadData use them. isRefreshing decides whether the next load
 * starts over (first load, pull-to-refresh, retry) or fetches another page. Tapping an item stores
 * its position and opens a detail web view. That row is removed when a delete result reports
 * success or when request 100 returns RESULT_OK.
 */
package com.velritor.publish.ui.fragment.released

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.common.ToastUtils2
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.commonres.R
import com.velritor.publish.adapter.PersonRecordAdapter
import com.velritor.publish.databinding.FragmentDraftsClassBinding
import com.velritor.publish.ui.vm.DeleteTemplateVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState
import app.adapter.ImageUtils.setThrottledItemClickListener

class PersonRecordFragment : BaseFragment<PersonRecordVm, FragmentDraftsClassBinding>() {

    /**
     * Passed unchanged to getArchiveByChildList and stays 0 when the arguments lack the key.
     */
    private var argParam = 0
    private var childCardId: String? = null
    /**
     * Holds the position of the most recent tap, which the removal paths read later.
     */
    private var clickedPosition: Int? = null
    private val argParamKey = "ARG_PARAM"
    private val childCardIdKey = "childCardId"

    private val albumAdapter: PersonRecordAdapter by lazy { PersonRecordAdapter() }
    private val deleteViewModel: DeleteTemplateVm by viewModels()
    /**
     * Starts true so the first lazyLoadData call loads from the beginning.
     */
    private var isRefreshing: Boolean = true

    private fun loadMore() {
        // Cleared before loading so the view model fetches the next page instead of restarting.
        isRefreshing = false
        lazyLoadData()
    }

    private fun removeClickedItem() {
        // Relies on an earlier item tap having set clickedPosition.
        albumAdapter.removeAt(clickedPosition!!)
        // Switches the load service to its empty state once the last row is gone.
        if (albumAdapter.data.isEmpty()) {
            loadsir.showEmpty()
        }
    }

    private fun initAdapterListeners() {
        albumAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }

        albumAdapter.setThrottledItemClickListener { _, _, position ->
            clickedPosition = position
            // Opens the tapped item's detail, passing its type, infoId and id along with the
            // fragment's childCardId.
            WebViewRouter.openInfoDetail(
                requireActivity(),
                albumAdapter.getItem(position).type,
                childCardId!!,
                albumAdapter.getItem(position).infoId,
                albumAdapter.getItem(position).id,
                2
            )
        }
    }

    override fun createObserver() {
        // Each result goes to bindLoadResult with the adapter, load service and refresh layout,
        // with load more enabled.
        mViewModel.archiveItems.observe(viewLifecycleOwner) {
            bindLoadResult(it, albumAdapter, loadsir, mDatabind.swipeDrafts, enableLoadMore = true)
        }

        deleteViewModel.diaryResult.observe(viewLifecycleOwner) {
            // Only result text that contains the fixed marker counts as a deletion; other text and
            // error states show the failure toast and keep the row.
            parseState(it, {
                if (it.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    removeClickedItem()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }

            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }

        deleteViewModel.albumResult.observe(viewLifecycleOwner) {
            parseState(it, {
                if (it.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    removeClickedItem()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mDatabind.rvDrafts

        // A retry from the load service shows the spinner and reloads from the start.
        loadsir = registerLoadService(recyclerView) {
            mDatabind.swipeDrafts.isRefreshing = true
            isRefreshing = true
            lazyLoadData()
        }

        // Setup SwipeRefreshLayout
        mDatabind.swipeDrafts.isRefreshing = true
        // A pull gesture always forces refresh mode before loading.
        mDatabind.swipeDrafts.setupSwipeRefresh {
            isRefreshing = true
            lazyLoadData()
        }

        // Setup RecyclerView
        recyclerView.adapter = albumAdapter
        recyclerView.addGridItemDecoration(
            3,
            isDrawEnd = false,
            spacing = recyclerView.resources.getDimension(com.velritor.commonres.R.dimen.dp_2).toInt()
        )

        // Setup Adapter configurations
        initAdapterListeners()
    }

    override fun layoutId(): Int = R.layout.fragment_drafts_class

    override fun lazyLoadData() {
        // The classId comes from AppKvStore's child item, and childCardId must have been supplied
        // in the arguments.
        mViewModel.getArchiveByChildList(
            isRefreshing,
            argParam,
            childCardId!!,
            AppKvStore.getChildItemOrLogin().classId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Unlike removeClickedItem, this does nothing when no item was tapped, and it sets the
            // adapter's empty layout rather than the load-service empty state.
            clickedPosition?.let { albumAdapter.removeAt(it) }
            if (albumAdapter.data.isEmpty()) albumAdapter.setEmptyView(com.velritor.commonres.R.layout.base_layout_empty2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unpack arguments
        arguments?.let {
            // getInt returns 0 when the key is absent.
            argParam = it.getInt(argParamKey)
            childCardId = it.getString(childCardIdKey)
        }
    }
}
