/*
 * Shows the user's released items in a three-column grid with swipe refresh, paging and a
 * load-state layer, and lets the user open, share or delete an item. onCreate reads the source
 * type from the arguments, and lazyLoadData asks MyReleasedVm for data, with the refreshing flag
 * choosing between a reload and an appended page. createObserver binds each list result to the
 * adapter, spinner and load service. A long press opens a menu whose confirmed delete records
 * deletePosition and calls DeleteTemplateVm. A successful delete result then removes that row.
 */
package com.velritor.publish.ui.fragment.released

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ImageUtils.setThrottledItemClickListener
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.publish.R
import com.velritor.publish.adapter.MyReleasedAdapter
import com.velritor.publish.databinding.FragmentMyReleasedBinding
import com.velritor.publish.ui.vm.DeleteTemplateVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState
import app.route.RouterNavigator
import app.common.ToastUtils2

// 数据来源类型
const val FROM_TYPE = "type"

/**
 *   已发布页面
 */
class MyReleasedFragment : BaseFragment<MyReleasedVm, FragmentMyReleasedBinding>() {
    /**
     * Source type from the FROM_TYPE argument, 0 when absent. It is sent with every list request
     * and passed on to the detail screen.
     */
    var type = 0
    private val releasedAdapter: MyReleasedAdapter by lazy { MyReleasedAdapter() }
    private var clickedPosition: Int? = null
    /**
     * Position confirmed for deletion. removeClickedItem reads it, so it must be set before a
     * delete result arrives.
     */
    private var deletePosition: Int? = null
    private val deleteTemplateVm: DeleteTemplateVm by viewModels()
    /**
     * True makes the next lazyLoadData a refresh, and load-more sets it false so the page is
     * appended. It starts true so the first load is a refresh.
     */
    private var refreshing = true

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mDatabind.rvDrafts
        // The retry action of the load service shows the spinner and reloads from scratch, the
        // same as a pull to refresh.
        loadsir = registerLoadService(recyclerView) {
            mDatabind.swipeDrafts.isRefreshing = true
            refreshing = true
            lazyLoadData()
        }
        // The spinner is switched on before the first fetch so the initial load looks like a pull
        // to refresh until bindLoadResult stops it.
        mDatabind.swipeDrafts.isRefreshing = true

        mDatabind.swipeDrafts.setupSwipeRefresh {
            refreshing = true
            lazyLoadData()
        }
        recyclerView.adapter = releasedAdapter
        recyclerView.addGridItemDecoration(
            mSpanCount = 3,  // 3列
            spacing = recyclerView.resources.getDimension(R.dimen.dp_2).toInt(),
            includeEdge = false
        )
        initAdapterListeners()
    }


    override fun lazyLoadData() {
        mViewModel.loadSendList(isRefresh = refreshing, type = type)
    }


    override fun createObserver() {
        // bindLoadResult fills or appends to the adapter, stops the spinner and shows the empty
        // layout when there is no data.
        mViewModel.getSendList().observe(viewLifecycleOwner) { state ->
            bindLoadResult(
                data = state,
                baseQuickAdapter = releasedAdapter,
                loadService = loadsir,
                swipeLayout = mDatabind.swipeDrafts,
                showEmptyState = true
            )
        }
        // Diary and album deletes are handled alike. Success needs the response text to contain
        // "成功". Any other text or an error state shows a failure toast and leaves the list
        // unchanged.
        deleteTemplateVm.diaryResult.observe(viewLifecycleOwner,
            Observer {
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
            })
        deleteTemplateVm.albumResult.observe(viewLifecycleOwner,
            Observer {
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
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is read here, before the view is built and before any load uses it.
        arguments?.let {
            type = it.getInt(FROM_TYPE, 0)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_my_released
    }

    private fun initAdapterListeners() {
        // Paging clears refreshing so the view model appends the next page instead of replacing
        // the list.
        releasedAdapter.loadMoreModule.setOnLoadMoreListener {
            refreshing = false
            lazyLoadData()
        }
        releasedAdapter.setThrottledItemClickListener { _, _, position ->
            clickedPosition = position
            RouterNavigator.buildPostcard("/publish/RecordDetailsActivity")
                ?.withParcelable("data", releasedAdapter.getItem(position))
                ?.withBoolean("my", true)
                ?.withInt("type", type)
                ?.navigation()
        }
        releasedAdapter.setOnItemLongClickListener { _, _, position ->
            clickedPosition = position
            val items = arrayListOf(
                BottomMenuItem(title = "分享", type = 1),
                BottomMenuItem(title = "删除", type = 2),
            )
            // The menu ids 1 and 2 defined above select the share and delete branches below.
            showBottomMenu(requireContext(), items, action = { itemId ->
                when (itemId) {
                    1 -> {
                        ShareHelper.showShareDialog(
                            context = requireContext(),
                            webpageUrl = "https://share.example/",
                            title = "我是标题",
                            description = "我是内容"
                        )
                    }

                    2 -> {
                        // deletePosition is set only when the user confirms, so cancelling the
                        // dialog leaves any earlier value in place.
                        showConfirmDialog(
                            requireContext(),
                            title = "是否删除该图册？",
                            action = {
                                deletePosition = position
                                // message_type 为 "3" 时走另一种删除接口
                                if (releasedAdapter.getItem(position).message_type == "3") {
                                    // Items whose message_type is "3" are deleted as diaries and
                                    // all others as albums. Each call reports to its own LiveData
                                    // observed in createObserver.
                                    deleteTemplateVm.deleteDiary(releasedAdapter.getItem(position).id)
                                } else {
                                    deleteTemplateVm.deleteAlbum(releasedAdapter.getItem(position).id)
                                }

                            })
                    }
                }
            })
            // Returning true consumes the long press so the throttled click listener does not also
            // open the detail screen.
            return@setOnItemLongClickListener true
        }
    }

    /**
     * Removes the row at the position saved when the delete was confirmed. When the list becomes
     * empty, the empty state is shown instead of a blank grid.
     */
    private fun removeClickedItem() {
        releasedAdapter.removeAt(deletePosition!!)
        // For example, deleting the only remaining item leaves size 0, so the empty layout
        // replaces the blank grid.
        if (releasedAdapter.data.size == 0) {
            loadsir.showEmpty()
        }
    }
}
