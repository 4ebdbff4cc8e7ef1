/*
 * Shows a paginated three-column grid of picture templates for one childCardId, loaded through
 * SendPicturesChildVm and drawn by bindLoadResult. Each trigger sets refreshing before calling
 * lazyLoadData or loadData, which pass the flag to getChildList: retry, swipe, load-more and
 * resume for COLLECT. selectedPosition is shared state. Item and edit clicks set it, and the
 * title-update observer, onActivityResult and ALBUM_SUCCESS events later read it to patch that
 * item in place. onCreate reads the arguments that newInstance writes. EventBus is registered in
 * initView and unregistered in onDestroy.
 */
package com.velritor.publish.ui.fragment.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velritor.commonlibrary.dialog.EditTemplateDialog
import com.velritor.commonlibrary.dialog.TemplateDialogLauncher
import com.velritor.commonlibrary.event.EventType
import com.velritor.publish.adapter.SendPicturesAdapter
import com.velritor.publish.databinding.FragmentSendPicturesBinding
import com.velritor.publish.ui.fragment.template.vm.SendPicturesChildVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseFragment
import app.event.EventMessage
import app.adapter.ImageUtils.setThrottledChildClickListener as bindViewClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.DimenRes
import app.res2.IdRes
import res.LayoutRes
import app.common.ToastUtils2

/**
 * 功能:发送九宫格模板信息
 */
class SendPicturesChildFragment :
    BaseFragment<SendPicturesChildVm, FragmentSendPicturesBinding>() {

    /**
     * Read from the ARG_CHILD argument and passed to the template dialog as postUserAvatar.
     */
    private var childArgument: String? = null

    /**
     * loadData dereferences this with !!, so it must arrive through the arguments before the first
     * load. The value "COLLECT" also triggers a reload on every resume.
     */
    private var childCardId: String? = null

    /**
     * Stays null until an item or its edit button is clicked; the later result handlers depend on
     * it.
     */
    private var selectedPosition: Int? = null

    /**
     * These keys are shared by newInstance and onCreate, so both must use the same strings.
     */
    private val argKeyChildCardId = "childCardId"
    private val argKeyChild = "ARG_CHILD"

    private val sendPicturesAdapter: SendPicturesAdapter by lazy { SendPicturesAdapter() }

    // 是否为刷新操作，初始为true
    private var refreshing: Boolean = true

    // 默认为-1
    private var viewPagerPosition: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The retry handler sets refreshing so that the reload replaces the list rather than
        // appending to it.
        loadsir = registerLoadService(mDatabind.rvReleased) {
            // 点击重试时重新刷新
            refreshing = true  // 表示这是刷新操作
            lazyLoadData()
        }
        // 设置下拉刷新
        mDatabind.swipeReleased.setupSwipeRefresh {
            refreshing = true  // 表示这是刷新操作
            lazyLoadData()
        }

        mDatabind.rvReleased.apply {
            adapter = sendPicturesAdapter
            // 添加网格间距装饰
            val spacing = resources.getDimension(DimenRes.dp_2).toInt()
            addGridItemDecoration(
                mSpanCount = 3,
                includeEdge = false,
                spacing = spacing
            )
        }

        // 设置加载更多
        sendPicturesAdapter.loadMoreModule.setOnLoadMoreListener {
            // Setting false makes getChildList treat the request as the next page.
            refreshing = false  // 加载更多
            lazyLoadData()
        }

        // Stores the position before opening the dialog, so that later result callbacks can find
        // the item. The entity fields are passed through exactly as listed, with isCreate fixed to
        // false and pos fixed to 1.
        sendPicturesAdapter.setThrottledItemClickListener { _, _, position ->
            selectedPosition = position
            val sendPicturesEntity = sendPicturesAdapter.getItem(position)

            // 使用全局模板对话框启动器
            TemplateDialogLauncher.showTemplateDialog(
                context = requireContext(),
                templateId = sendPicturesEntity.content,
                cover = sendPicturesEntity.cover,
                dateStr = sendPicturesEntity.covers,
                endDateStr = sendPicturesEntity.coverUrl,
                title = sendPicturesEntity.title,
                id = sendPicturesEntity.id,
                isCreate = false,
                pos = 1,
                rateList = sendPicturesEntity.coverUrlList,
                feedbackCount = viewPagerPosition,
                postUserAvatar = childArgument,
                postUserId = sendPicturesEntity.diy
            )
        }

        sendPicturesAdapter.addChildClickViewIds(IdRes.iv_edit)
        // The position is captured when the button is clicked; the item id is looked up only when
        // a title is submitted. The loading indicator stays up until updateResult emits.
        sendPicturesAdapter.bindViewClickListener { _, view, position ->
            when (view.id) {
                IdRes.iv_edit -> {
                    // 保存位置标记，便于在结果回调中处理
                    selectedPosition = position
                    val editTemplateDialog =
                        EditTemplateDialog(requireContext()) { s ->
                            showLoading("正在修改标题")
                            val item = sendPicturesAdapter.getItem(position)
                            mViewModel.updateTitle(item.id, s)
                        }
                    editTemplateDialog.show()
                }
            }
        }
    }

    override fun lazyLoadData() {
        loadData()
    }

    // 加载数据的辅助方法
    private fun loadData() {
        // Shows the swipe spinner only for refreshes, not for load-more.
        mDatabind.swipeReleased.isRefreshing = refreshing
        // 根据childCardId来调取对应的接口
        mViewModel.getChildList(refreshing, childCardId!!)
    }

    override fun layoutId(): Int = LayoutRes.fragment_send_pictures

    override fun createObserver() {
        // 监听列表数据变化，包括初始加载和加载更多
        mViewModel.itemsLiveData.observe(viewLifecycleOwner) { state ->
            bindLoadResult(
                data = state,
                baseQuickAdapter = sendPicturesAdapter,
                loadService = loadsir,
                swipeLayout = mDatabind.swipeReleased
            )
        }

        // 处理更新结果
        mViewModel.updateResult.observe(viewLifecycleOwner) { result ->
            dismissLoading()
            // A null result is treated as a failed update.
            if (result == null) {
                ToastUtils2.showResult("修改标题失败", false)
            } else {
                // 根据返回消息判断是否修改成功
                if (result.message?.contains("成功") == true) {
                    // 直接更新列表中的item
                    with(sendPicturesAdapter.getItem(selectedPosition!!)) {
                        this.title = mViewModel.currentType
                    }
                    sendPicturesAdapter.notifyItemChanged(selectedPosition!!)
                    ToastUtils2.showResult("修改标题成功", true)
                } else {
                    ToastUtils2.showResult(result.message, false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            childCardId = it.getString(argKeyChildCardId)
            // Bundle.getInt returns 0 when this key is absent.
            viewPagerPosition = it.getInt("vpPosition")
            childArgument = it.getString(argKeyChild)
        }
    }

    /**
     * 覆盖父类的onActivityResult方法
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 处理返回的收藏状态和收藏数量
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedPosition?.let {
                with(sendPicturesAdapter.getItem(it)) {
                    collected = data!!.getBooleanExtra("isLink", false)
                }
                with(sendPicturesAdapter.getItem(it)) {
                    collectedCount = data!!.getStringExtra("count")!!.toInt()
                }
                sendPicturesAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so that a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventType.ALBUM_SUCCESS.value -> {
                // Only the fragment whose viewPagerPosition equals the event data, and which has a
                // selected item, increments usedCount.
                if (eventMessage.data == viewPagerPosition && selectedPosition != null) {
                    // 更新当前选中项的 usedCount
                    sendPicturesAdapter.getItem(selectedPosition!!).usedCount++
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The collection tab reloads from the first page on every resume, whatever was loaded
        // before.
        if (childCardId == "COLLECT") {
            refreshing = true
            loadData()
        }
    }

    /**
     * Builds a new fragment whose arguments use the same keys that onCreate reads back.
     */
    fun newInstance(
        typeId: String,
        viewPagerPosition: Int,
        childArgument: String?
    ) = SendPicturesChildFragment().apply {
        arguments = Bundle().apply {
            putString(argKeyChildCardId, typeId)
            putInt("vpPosition", viewPagerPosition)
            putString(argKeyChild, childArgument)
        }
    }
}
