/*
 * Shows a three-column grid of task templates for one card id, using a paged team list when type
 * is 2 and a plain list for any other type. newInstance stores the card id and type as arguments,
 * and onCreate reads them back before initView picks the adapter. Retry, swipe refresh, load more
 * and resume all reach fetchData, which asks the view model. The results come back through the
 * LiveData observed in createObserver, which fills the adapter and switches the load state.
 * Editing a team item's title stores the row in editPosition, and the updateResult observer then
 * patches that row in place.
 */
package com.velritor.publish.ui.fragment.template

import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import com.velritor.commonlibrary.dialog.EditTemplateDialog
import com.velritor.commonlibrary.dialog.TemplateDialogLauncher
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.adapter.StartTaskAdapter
import com.velritor.publish.adapter.TeamStartTaskAdapter
import com.velritor.publish.databinding.FragmentStartTaskChildBinding
import com.velritor.publish.ui.activity.template.StartTaskActivity
import com.velritor.publish.ui.fragment.template.vm.StartTaskChildVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.base.BaseFragment
import res.DimenRes
import app.res2.IdRes
import res.LayoutRes
import app.adapter.ImageUtils.setThrottledChildClickListener as setOnThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener as setOnThrottledItemClickListener
import app.route.RouterNavigator
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState

class StartTaskChildFrag : BaseFragment<StartTaskChildVm, FragmentStartTaskChildBinding>() {

    private val cardIdArgKey = "childCardId"
    private val typeArgKey = "TYPE_PARAM"
    private var cardId: String? = null
    /**
     * Defaults to 2 until arguments are read; 2 selects the team adapter and loadTeamList
     * everywhere below.
     */
    private var type = 2

    /**
     * 任务列表实例
     */
    private val startTaskAdapter: StartTaskAdapter by lazy { StartTaskAdapter() }
    private val teamStartTaskAdapter: TeamStartTaskAdapter by lazy { TeamStartTaskAdapter() }


    /**
     * Passed to loadTeamList as its refresh flag and mirrored on the swipe indicator; it is true
     * for retry, swipe and resume, and false only for load more.
     */
    private var isRefreshing = true


    /**
     * Builds a separate fragment and leaves the receiver's own fields untouched; the keys match
     * the ones onCreate reads.
     */
    fun newInstance(templateTypeId: String, type: Int): StartTaskChildFrag {
        val args = Bundle()
        args.putString(cardIdArgKey, templateTypeId)
        args.putInt(typeArgKey, type)
        val fragment = StartTaskChildFrag()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cardId = it.getString(cardIdArgKey)
            // getInt yields 0 if the key is absent, so type 0 falls to the plain adapter.
            type = it.getInt(typeArgKey)

        }
    }

    override fun layoutId(): Int = LayoutRes.fragment_start_task_child

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化加载服务
        loadsir = registerLoadService(mDatabind.rv) {
            isRefreshing = true
            lazyLoadData()
        }
        // 设置刷新布局
        mDatabind.swipe.setupSwipeRefresh {
            isRefreshing = true
            lazyLoadData()
        }
        // 设置RecyclerView布局管理器和适配器
        mDatabind.rv.apply {
            // The adapter is fixed once per view; for example, type 1 or 0 shows startTaskAdapter,
            // while listeners are still attached to both adapters in initListeners.
            adapter = when (type) {
                2 -> teamStartTaskAdapter
                else -> startTaskAdapter
            }
            addGridItemDecoration(mSpanCount = 3,
                spacing = resources.getDimension(DimenRes.dp_2).toInt(),
                includeEdge = false)

        }
        initListeners()
    }

    override fun lazyLoadData() {
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        // 切换到收藏刷新数据
        if (cardId == "COLLECT") {
            isRefreshing = true
            fetchData()
        }
    }

    /**
     * 加载模板列表
     */
    private fun fetchData() {
        // A null cardId means the card id argument was missing, so the error state is shown
        // instead of calling the view model.
        if (cardId != null) {
            mDatabind.swipe.isRefreshing = isRefreshing
            when(type){
                2->{
                    mViewModel.loadTeamList(isRefreshing, AppKvStore.getChildItemOrLogin().schoolId, cardId!!)
                }else->{
                // The plain list call takes no refresh flag, so each fetch replaces the whole list
                // through setList.
                mViewModel.loadList(AppKvStore.getChildItemOrLogin().schoolId, cardId!!)
            }
            }
        } else {
            ToastUtils2.showResult("数据出错", false)
            loadsir.showError()
        }
    }

    override fun createObserver() {
        mViewModel.templateList.observe(viewLifecycleOwner) {
            // Stops the spinner for both success and failure before the state is parsed.
            mDatabind.swipe.isRefreshing = false
            //接收状态
            parseState(it, {
                // An empty result shows the empty state but is still passed to setList, which
                // clears any old items.
                if (it.isEmpty()) loadsir.showEmpty()
                else loadsir.showSuccess()
                startTaskAdapter.setList(it)
            }, {
                loadsir.showError()
            })
        }


        mViewModel.teamList.observe(viewLifecycleOwner) {
            // Team results are left to bindLoadResult, which receives the adapter, load service
            // and swipe layout together.
            bindLoadResult(it, teamStartTaskAdapter, loadsir, mDatabind.swipe)
        }

        mViewModel.updateResult.observe(viewLifecycleOwner) {
            dismissLoading()
            // A null result is treated as failure, and success is judged only by the message
            // containing "成功"; any other message is shown as an error.
            if (it == null) {
                ToastUtils2.showResult("修改标题失败", false)
            } else {
                if (it.message?.contains("成功") == true){
                    // Writes the view model's title into the row stored when the edit icon was
                    // clicked, then redraws only that row.
                    teamStartTaskAdapter.getItem(editPosition!!).title = mViewModel.title
                    teamStartTaskAdapter.notifyItemChanged(editPosition!!)
                    ToastUtils2.showResult("修改标题成功", true)
                }else{
                    ToastUtils2.showResult(it.message, false)
                }
            }
        }
    }

    private fun initListeners() {
        // Clears isRefreshing so that fetchData asks for the next team page rather than a refresh.
        teamStartTaskAdapter.loadMoreModule.setOnLoadMoreListener {
            isRefreshing = false
            lazyLoadData()
        }
        // Opens the browse screen with a shared-element transition from the cover image named
        // "task", passing type, selection state and item id.
        startTaskAdapter.setOnThrottledItemClickListener { _, view, position ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), view.findViewById(IdRes.iv_cover), "task")
            RouterNavigator.buildPostcard("/publish/TemplateBrowseActivity")!!
                .withInt("type", type)
                .withBoolean("isSelect", StartTaskActivity.isSelected())
                .withString("id", startTaskAdapter.getItem(position).id)
                .withOptionsCompat(options)
                .navigation(requireActivity())
        }

        teamStartTaskAdapter.setOnThrottledItemClickListener { _, _, position ->
            val item = teamStartTaskAdapter.getItem(position)
            TemplateDialogLauncher.showTemplateDialog(
                requireContext(),
                item.content,
                item.cover,
                item.covers,
                item.coverUrl,
                item.title,
                item.id,
                StartTaskActivity.isSelected(),
                type,
                item.coverUrlList,

                postUserId = item.diy,
                )
        }
        // Only iv_edit is registered for child clicks, and the id check below matches it.
        teamStartTaskAdapter.addChildClickViewIds(IdRes.iv_edit)
        teamStartTaskAdapter.setOnThrottledChildClickListener { _, view, position ->
            if (view.id == IdRes.iv_edit) {
                editPosition = position
                EditTemplateDialog(requireContext()) {
                    showLoading("正在修改标题")
                    mViewModel.updateTitle(teamStartTaskAdapter.getItem(position).id, it)
                }.show()

            }
        }
    }

    /**
     * Stays null until the first edit click; the observer's non-null assertions depend on that
     * click happening before any updateResult arrives.
     */
    private var editPosition: Int? = null
}
