/*
 * Lists drafts of one type in a swipe-refreshable, paged RecyclerView and lets the user rename,
 * modify or delete each entry from a bottom menu. The type and family values read from the
 * arguments in onCreate go into every load, rename and delete call. A tap stores selectedPosition,
 * and the result observers and bus events later act on that stored row. Delete results come from
 * DeleteTemplateVm, while list and rename results come from DraftsClassVm. EventBus messages from
 * other screens either reload the list or drop the selected row.
 */
package com.velritor.publish.ui.fragment.drafts

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velritor.commonlibrary.dialog.EditTemplateDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.publish.R
import com.velritor.publish.adapter.DraftsClassAdapter
import com.velritor.publish.databinding.FragmentDraftsClassBinding
import com.velritor.publish.ui.vm.DeleteTemplateVm
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import app.common.GsonHolder
import app.common.ToastUtils2
import app.event.EventMessage
import app.adapter.ImageUtils.setThrottledItemClickListener
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftsClassFragment : BaseFragment<DraftsClassVm, FragmentDraftsClassBinding>() {

    //页面传过来的类型
    private var type: Int = 0

    private val draftsAdapter by lazy {
        DraftsClassAdapter()
    }

    private var family: Boolean = false

    /**
     * Index of the row last tapped or long-pressed; null until the first selection, and read by
     * removeSelectedItem, the rename observer and onMainEvent.
     */
    private var selectedPosition: Int? = null

    private val deleteTemplateVm: DeleteTemplateVm by viewModels()

    // Last results already handled, so a re-attached observer skips the retained value.
    private var handledDiaryResult: Any? = null
    private var handledAlbumResult: Any? = null
    private var handledUpdateResult: Any? = null


    fun initListeners() {
        // 配置Adapter自动加载更多
        draftsAdapter.loadMoreModule.setOnLoadMoreListener {
            // Passes false where lazyLoadData passes true, so paging and a full refresh differ
            // only in that flag.
            mViewModel.loadDrafts(family, false, type)
        }
        // 单击事件
        draftsAdapter.setThrottledItemClickListener { _, _, position ->
            selectedPosition = position
            showMenu(position)
        }

        // 长按事件
        draftsAdapter.setOnItemLongClickListener { _, _, position ->

            selectedPosition = position
            showMenu(position)
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }
    }

    override fun createObserver() {
        // bindLoadResult sends each list state to the adapter, the load-state service and the
        // swipe layout; hasNextData is fixed to true here.
        mViewModel.listState.observe(viewLifecycleOwner) { state ->
            bindLoadResult(
                data = state,
                baseQuickAdapter = draftsAdapter,
                loadService = loadsir,
                swipeLayout = mDatabind.swipeDrafts,
                hasNextData = true
            )

        }

        deleteTemplateVm.diaryResult.observe(viewLifecycleOwner) { it ->
            if (it != null && it === handledDiaryResult) return@observe
            handledDiaryResult = it
            // parseState runs the first lambda with the payload on success and the second on
            // failure. A success whose payload lacks the marker text still shows the failure toast
            // and keeps the row.
            parseState(resultState = it, {
                if (it.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    removeSelectedItem()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }

        // Same flow as diaryResult, here for both regular and child album deletions.
        deleteTemplateVm.albumResult.observe(viewLifecycleOwner) { it ->
            if (it != null && it === handledAlbumResult) return@observe
            handledAlbumResult = it
            parseState(resultState = it, {
                if (it.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    removeSelectedItem()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }

        mViewModel.updateResult.observe(viewLifecycleOwner, Observer {
            if (it != null && it === handledUpdateResult) return@Observer
            handledUpdateResult = it
            // Dismisses the loading started in the rename dialog callback before any branch, the
            // null case included.
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("修改标题失败", false)
                return@Observer
            }
            if (it.message?.contains("成功") == true) {
                (draftsAdapter.getItem(selectedPosition!!) as MySendItem).draftsTitle = mViewModel.draftsTitle
                draftsAdapter.notifyItemChanged(selectedPosition!!)
                ToastUtils2.showResult("修改标题成功", true)
            } else {
                ToastUtils2.showResult(it.message, false)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Retry on the load-state page and pull-to-refresh both go through lazyLoadData, so every
        // full reload shows the spinner and asks for a fresh list.
        loadsir = registerLoadService(mDatabind.rvDrafts) {
            lazyLoadData()
        }
        mDatabind.swipeDrafts.setupSwipeRefresh {
            lazyLoadData()
        }
        mDatabind.rvDrafts.adapter = draftsAdapter
        initListeners()
    }

    override fun layoutId() = R.layout.fragment_drafts_class

    override fun lazyLoadData() {

        mDatabind.swipeDrafts.setRefreshing(true)
        mViewModel.loadDrafts(family, true, type)
    }

    /**
     * Puts type and family under ARG_PARAM and FAMILY, the keys onCreate reads back.
     */
    fun newInstance(type: Int, family: Boolean): DraftsClassFragment {
        val args = Bundle()
        args.putInt(ARG_PARAM, type)
        args.putBoolean(FAMILY, family)
        val fragment = DraftsClassFragment()
        fragment.arguments = args
        return fragment
    }

    private val ARG_PARAM = "ARG_PARAM"
    private val FAMILY = "family"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, type stays 0 and family stays false.
        arguments?.let {
            // 保存当前传递过来的类型参数
            type = it.getInt(ARG_PARAM)
            // 保存当前传递过来的family参数
            family = it.getBoolean(FAMILY)
        }
    }

    //移除当前选中的子项
    private fun removeSelectedItem() {
        // Removes the row at the stored selectedPosition, not at the position the menu was opened
        // with. When the last row goes, the empty state is shown.
        draftsAdapter.removeAt(selectedPosition!!)
        if (draftsAdapter.data.size == 0) {
            loadsir.showEmpty()
        }
    }

    private fun showMenu(position: Int) {
        val list: ArrayList<BottomMenuItem> = java.util.ArrayList<BottomMenuItem>()

        // Item codes are 3 for rename, 1 for modify and 2 for delete; the callback branches on the
        // chosen code.
        list.add(BottomMenuItem("编辑名称", 3))
        list.add(BottomMenuItem("修改作品", 1))
        list.add(BottomMenuItem("删除", 2))
        showBottomMenu(requireContext(), list){
            if (it == 1) {
                // The first argument is 1 when the item's creator equals the logged-in user's id
                // and 0 otherwise, including when no user data is returned; the whole item is sent
                // as JSON.
                WebViewRouter.openModification(
                    if (draftsAdapter.getItem(position).create_user == AppKvStore.getUserDataOrLogin()?.userId) 1 else 0,
                    draftsAdapter.getItem(position).message_type,
                    GsonHolder.getGson().toJson(draftsAdapter.getItem(position)),
                    draftsAdapter.getItem(position).id,
                    3,
                )

            } else if (it == 2) {
                showConfirmDialog(requireContext(), "是否删除该图册？", action = {
                    if (draftsAdapter.getItem(position).message_type == "3") {
                        deleteTemplateVm.deleteDiary(draftsAdapter.getItem(position).id)
                    } else {
                        if (family) deleteTemplateVm.deleteChildAlbum(draftsAdapter.getItem(position).id)
                        else deleteTemplateVm.deleteAlbum(draftsAdapter.getItem(position).id)
                    }

                })
            } else if (it == 3) {
                EditTemplateDialog(requireContext()) {
                    // The loading shown here is dismissed in the updateResult observer; the
                    // dialog's it is the entered title.
                    showLoading("正在修改标题")
                    mViewModel.renameDraft(family, draftsAdapter.getItem(position).id, it)
                }.show()
            }
            else if (it == 4) {//跳转到作品详情
                // Passes the first child's childId, or an empty string when childList is null or
                // empty, and maps type 3 to 2 while other types pass through.
                WebViewRouter.openInfoDetail(
                    requireActivity(),
                    draftsAdapter.getItem(position).message_type,
                    if ((draftsAdapter.getItem(position) as MySendItem).childList.isNullOrEmpty()) "" else (draftsAdapter.getItem(
                        position
                    ) as MySendItem).childList?.get(0)?.childId!!,
                    draftsAdapter.getItem(position).id,
                    draftsAdapter.getItem(position).id,
                    0,
                    draftsAdapter.getItem(position).cover,
                    if (type == 3) 2 else type
                )
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        // ALBUM_MODIFICATION reloads the list and ALBUM_MODIFICATION_ISSUE removes the selected
        // row; both are ignored until a row has been selected in this fragment.
        if (event.value == EventType.ALBUM_MODIFICATION.value) {
            if (selectedPosition != null) {
                lazyLoadData()
            }
        } else if (event.value == EventType.ALBUM_MODIFICATION_ISSUE.value) {
            if (selectedPosition != null) {
                removeSelectedItem()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
