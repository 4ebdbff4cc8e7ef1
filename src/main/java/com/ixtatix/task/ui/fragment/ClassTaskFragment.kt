/*
 * Shows a paged, refreshable list of tasks for the current child's class and sends each row to a
 * detail, edit, end, delete or diary flow. initView reads the "type" argument, builds the adapter
 * and wires the list. Pull-to-refresh, retry and load-more then all go through loadTasks, and
 * isRefresh tells the list observers whether to replace or append rows. Every row click records
 * selectedPosition, which the dialogs, the view-model result observers, onActivityResult and the
 * EventBus handlers all use to find the row they change. The fragment registers on the default
 * EventBus in initView and unregisters in onDestroy.
 */
package com.ixtatix.task.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.getTaskMenuList
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.task.R
import com.ixtatix.task.adapter.TaskListAdapter
import com.ixtatix.task.databinding.FragmentClassTaskBinding
import com.ixtatix.task.ui.fragment.vm.TaskListVm
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.route.navigation
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventMessage

@Suppress("DEPRECATION")
class ClassTaskFragment : BaseFragment<TaskListVm, FragmentClassTaskBinding>() {

    /**
     * Created in initView, so every method that touches the adapter must run after initView.
     */
    private lateinit var taskAdapter: TaskListAdapter
    /**
     * Index of the last clicked row, null until the first click; later callbacks assume the list
     * has not shifted since that click.
     */
    private var selectedPosition: Int? = null

    /**
     * Taken from the "type" argument. 1 hides the start-task button, 2 turns on the adapter flag
     * and the last loadTasks flag, and 5 adds the user id to the query.
     */
    private var taskType: Int? = 1
    /**
     * Passed to the detail screens; onActivityResult only reacts when the returned code matches
     * it.
     */
    private val requestCode = 100

    /**
     * True for a full reload and false for a next-page fetch; the taskListState observer reads it
     * to choose between setList and addData.
     */
    private var isRefresh = true
    private fun loadTasks() {
        // Always filters by the child's class id. Example: type 5 sends (isRefresh, classId, null,
        // userId, false), and type 2 sends (isRefresh, classId, null, null, true).
        mViewModel.getTaskListData(
            isRefresh,
            AppKvStore.getChildItemOrLogin().classId,
            null,
            if (taskType == 5) AppKvStore.getUserDataOrLogin()?.userId else null,
            taskType == 2
        )
    }

    /**
     * Needs selectedPosition to be set. Integer type 1 opens the clock task detail; every other
     * type opens the team task detail.
     */
    private fun openTaskDetail() {
        if (taskAdapter.data[selectedPosition!!].getIntType() == 1) {
            RouterNavigator.buildPostcard("/publish/ClockTaskDetailsActivity")?.withParcelable(
                "taskData",
                taskAdapter.data[selectedPosition!!]
            )?.withInt("type", taskType!!)?.navigation(this@ClassTaskFragment, requestCode)
        } else {
            RouterNavigator.buildPostcard("/task/TeamTaskDetailsActivity")?.withParcelable(
                "taskData",
                taskAdapter.data[selectedPosition!!]
            )?.withInt("type", taskType!!)?.navigation(this@ClassTaskFragment, requestCode)
        }
    }

    private fun initListener() {
        // Load-more never resets the page itself; the taskListState observer calls nextPage after
        // each success.
        taskAdapter.loadMoreModule.setOnLoadMoreListener {
            isRefresh = false
            loadTasks()
        }
        // Only views with these ids reach the child click listener below.
        taskAdapter.addChildClickViewIds(
            R.id.iv_menu,
            R.id.stop,
            R.id.edit,
            R.id.delete,
            R.id.content
        )

        // Uses the same routing as openTaskDetail, but with the clicked position; the detail
        // screen's result comes back through onActivityResult with requestCode.
        taskAdapter.setThrottledItemClickListener { adapter, view, position ->
            selectedPosition = position
            //position表示点击位置的索引值， adapter是RecyclerView中的适配器对象TaskListAdapter。
            if (taskAdapter.data[position].getIntType() == 1) {
                RouterNavigator.buildPostcard("/publish/ClockTaskDetailsActivity")
                    ?.withParcelable(
                        "taskData",
                        taskAdapter.data[position]
                    )?.withInt("type", taskType!!)
                    ?.navigation(this@ClassTaskFragment, requestCode)
            } else {
                RouterNavigator.buildPostcard("/task/TeamTaskDetailsActivity")
                    ?.withParcelable(
                        "taskData",
                        taskAdapter.data[position]
                    )?.withInt("type", taskType!!)
                    ?.navigation(this@ClassTaskFragment, requestCode)
            }
        }
        taskAdapter.setThrottledChildClickListener { adapter, view, position ->
            selectedPosition = position
            if (view.id == R.id.iv_menu) {
                // Rows whose creator is the fixed assistant name open the menu only for a user
                // whose realName is that same name; for anyone else the click does nothing.
                if (taskAdapter.getItem(position).createUserStr == "家家小助手") {
                    if (AppKvStore.getUserDataOrLogin()?.realName != "家家小助手") {
                        return@setThrottledChildClickListener
                    }
                }
                // The menu entries depend on the row's type, status, ownership and cooperation
                // status; the callback receives the chosen action number.
                showBottomMenu(requireContext(),
                    getTaskMenuList(
                        taskAdapter.data[position].type.toInt(),
                        taskAdapter.data[position].status,
                        taskAdapter.data[position].isMe(),
                        cooperationStatus = taskAdapter.data[position].cooperationStatus
                    )
                ) {
                    // 1 edits, 2 deletes, 3 ends and 4 makes a diary; any other number is ignored.
                    when (it) {
                        1 -> {
                            // 修改任务
                            editTask()
                        }

                        2 -> {
                            showDeleteDialog()
                        }

                        3 -> {
                            showEndTaskDialog()
                        }

                        // The diary request is keyed by the task id as a string, and the
                        // addDiaryState observer reports the outcome.
                        4 -> {
                            // 生成日记
                            mViewModel.addDiary(taskAdapter.getItem(position).getTaskId().toString())
                        }
                    }
                }
            } else if (view.id == R.id.edit) {
                // 修改任务
                editTask()
            } else if (view.id == R.id.stop) {
                showEndTaskDialog()
            } else if (view.id == R.id.delete) {
                showDeleteDialog()
            } else if (view.id == R.id.content) {
                openTaskDetail()
            }
        }
    }

    /**
     * Written as a binding extension so the views can be reached directly.
     */
    private fun FragmentClassTaskBinding.setupRecyclerView() {
        // A retry from the error page reloads from the first page, the same as pull-to-refresh.
        loadsir = registerLoadService(recyclerView) {
            lazyLoadData()
        }
        swipeRefresh.setupSwipeRefresh {
            lazyLoadData()
        }
        recyclerView.adapter = taskAdapter
        recyclerView.addItemDecoration(
            requireContext(),
            ContextCompat.getColor(requireContext(), R.color.white),
            recyclerView.resources.getDimension(R.dimen.dp_10).toInt()
        )

        // Visible for every type other than 1, including null when the fragment has no arguments.
        button.visibility =
            if (taskType == null || taskType != 1) View.VISIBLE
            else View.GONE
        // The start screen always gets taskType 2, whatever this fragment's own type is.
        button.clickNoRepeat {
            RouterNavigator.buildPostcard("/publish/StartTaskActivity")?.withInt(
                "taskType",
                2
            )?.navigation()
        }
    }

    /**
     * Shared by the delete result observer and the TASK_DELETE event; once the last row is
     * removed, the empty layout is shown.
     */
    private fun removeSelectedTask() {
        taskAdapter.removeAt(selectedPosition!!)
        if (taskAdapter.data.size == 0) {
            taskAdapter.setEmptyView(R.layout.empty_task_text)
        }
    }

    /**
     * The title uses practice or collaboration wording based on integer type 1. Confirming sends a
     * one-element id list, and deleteState reports the outcome.
     */
    private fun showDeleteDialog() {
        messageDialogShow(
            requireContext(),
            title = if (taskAdapter.getItem(selectedPosition!!).getIntType() == 1) "练习删除后\n所有练习相关内容都会清除" else "协作删除后\n所有协作相关内容都会清除",
            tvCancel = "再想想",
            tvConfirm = "确认删除"
        ) {
            mViewModel.deleteTasks(mutableListOf<Long>().apply {
                add(taskAdapter.getItem(selectedPosition!!).getTaskId())
            })
        }
    }

    /**
     * Opens the release screen in modification mode with the row as "data": type 1 goes to the
     * clock screen and all other types to the team screen.
     */
    private fun editTask() {
        if (taskAdapter.getItem(selectedPosition!!).getIntType() == 1) {
            RouterNavigator.buildPostcard("/task/ClockTaskReleaseActivity")?.withBoolean(
                "isModification",
                true
            )?.withParcelable("data", taskAdapter.getItem(selectedPosition!!))
                ?.navigation()
        } else {
            RouterNavigator.buildPostcard("/task/TeamTaskReleaseActivity")
                ?.withBoolean("isModification", true)?.withParcelable(
                    "data", taskAdapter.getItem(selectedPosition!!)
                )?.navigation()
        }
    }

    /**
     * Both the wording and the end call depend on type 1; the result comes back through
     * endClockState or endTeamState.
     */
    private fun showEndTaskDialog() {
        messageDialogShow(
            requireContext(),
            title = if (taskAdapter.getItem(selectedPosition!!).getIntType() == 1) "练习结束后\n无法填写练习内容" else "协作结束后\n无法填写协作内容",
            tvCancel = "再想想",
            tvConfirm = if (taskAdapter.getItem(selectedPosition!!).getIntType() == 1) "结束练习" else "结束协作"
        ) {
            if (taskAdapter.getItem(selectedPosition!!).getIntType() == 1) {
                mViewModel.endClock(taskAdapter.getItem(selectedPosition!!).getTaskId())
            } else {
                mViewModel.endTeam(taskAdapter.getItem(selectedPosition!!).getTaskId())
            }
        }
    }

    override fun createObserver() {
        // Every observer below stops the refresh spinner first, because each lazyLoadData call
        // starts it.
        mViewModel.taskListState.observe(viewLifecycleOwner) { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                // Runs on every success, even an empty one, so the next load-more asks for the
                // following page.
                mViewModel.nextPage()
                if (it.isEmpty()) {
                    // Example: an empty refresh clears the rows and shows the empty layout, while
                    // an empty load-more calls loadMoreEnd so no further pages are requested.
                    if (isRefresh) {
                        taskAdapter.setList(it)
                        taskAdapter.setEmptyView(R.layout.empty_task_text)
                    } else taskAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    when (isRefresh) {
                        true -> taskAdapter.setList(it)
                        else -> {
                            taskAdapter.addData(it)
                            taskAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    // Only a non-empty result switches the load service to its success state.
                    loadsir.showSuccess()
                }
            }, {
                //显示错误
                if (isRefresh) loadsir.showError() else taskAdapter.loadMoreModule.loadMoreFail()
            })
        }

        // A second paged source that carries its own isRefresh and hasMore flags, so the
        // fragment's isRefresh is not read here.
        mViewModel.taskListPage.observe(viewLifecycleOwner) { page ->
            mDatabind.swipeRefresh.isRefreshing = false
            // When the view model's page counter is 2, the list scrolls to the top before the rows
            // are applied.
            if (mViewModel.mPage == 2) mDatabind.recyclerView.smoothScrollToPosition(0)
            if (page.isSuccess) {
                if (page.isEmpty) {
                    // Shows the empty layout without calling setList, so rows already in the
                    // adapter are not cleared here.
                    taskAdapter.setEmptyView(R.layout.empty_task_text)
                } else {
                    when {
                        page.isRefresh -> {
                            taskAdapter.setList(page.listData)
                        }

                        page.hasMore -> {
                            taskAdapter.addData(page.listData)
                            taskAdapter.loadMoreModule.loadMoreComplete()
                        }

                        else -> {
                            // The last page's rows are appended. Returns early so showSuccess is
                            // skipped, because the rows already on screen stay as they are.
                            taskAdapter.addData(page.listData)
                            taskAdapter.loadMoreModule.loadMoreEnd()
                            return@observe
                        }
                    }
                    loadsir.showSuccess()
                }
            } else {
                //显示错误
                if (page.isRefresh)
                    loadsir.showError()
                else
                    taskAdapter.loadMoreModule.loadMoreFail()
            }
        }

        mViewModel.deleteState.observe(viewLifecycleOwner) {
            parseState(it, {
                // Success means the returned text contains the success marker, not just that
                // parsing succeeded; the end and diary observers use the same test.
                if (it.contains("成功")) {
                    // With no selected row, only the toast appears.
                    if (selectedPosition != null) {
                        removeSelectedTask()
                    }
                    ToastUtils2.showResult("删除成功", true)
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败：${it.errorMsg}", false)
            })
        }

        mViewModel.endClockState.observe(viewLifecycleOwner) {
            parseState(it, {
                // er becomes true only when the marker matches, and it is passed to the toast as
                // its success flag.
                var er = false
                val show = if (it.contains("成功")) {
                    er = true
                    if (selectedPosition != null) {
                        // Changes the local row in place instead of reloading the whole list.
                        taskAdapter.getItem(selectedPosition!!).status = 2 // 任务状态 2：已结束
                        taskAdapter.notifyItemChanged(selectedPosition!!)
                    }
                    "结束练习成功"
                } else {
                    "结束练习失败"
                }
                ToastUtils2.showResult(show, er)
            }, {
                ToastUtils2.showResult("结束练习失败：${it.errorMsg}", false)
            })
        }
        // Same flow as endClockState, with collaboration wording.
        mViewModel.endTeamState.observe(viewLifecycleOwner) {
            parseState(it, {
                var er = false
                val show = if (it.contains("成功")) {
                    er = true
                    if (selectedPosition != null) {
                        taskAdapter.getItem(selectedPosition!!).status = 2 // 任务状态 2：已结束
                        taskAdapter.notifyItemChanged(selectedPosition!!)
                    }
                    "结束协作成功"
                } else {
                    "结束协作失败"
                }
                ToastUtils2.showResult(show, er)
            }, {
                ToastUtils2.showResult("结束协作失败：${it.errorMsg}", false)
            })
        }

        mViewModel.addDiaryState.observe(viewLifecycleOwner) {
            parseState(it, {
                if (it.contains("成功")) {
                    ToastUtils2.showResult("生成日记成功", true)
                } else {
                    ToastUtils2.showResult("生成日记失败", false)
                }
            }, {
                // Any failure shows the error message exactly as it was received.
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
    }

    override fun layoutId() = R.layout.fragment_class_task

    override fun initView(savedInstanceState: Bundle?) {
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Missing arguments leave taskType null, because the default 1 only applies when the
        // bundle exists.
        taskType = arguments?.getInt("type", 1)
        // The adapter flag is true only for type 2.
        taskAdapter = TaskListAdapter(taskType == 2)
        mDatabind.setupRecyclerView()
        initListener()
    }

    override fun lazyLoadData() {
        // Starts the spinner right away, and resets paging intent so the observer replaces the
        // rows.
        mDatabind.swipeRefresh.isRefreshing = true
        isRefresh = true
        loadTasks()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A detail screen that finishes with result 100 marks the selected row's sentArchive flag.
        if (requestCode == this.requestCode && resultCode == 100 && selectedPosition != null) {
            taskAdapter.getItem(selectedPosition!!).sentArchive = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.type) {
            // TASK_SUCCESS always reloads; HOME_ALBUM_REFRESH reloads only when its data equals
            // this fragment's taskType.
            EventType.TASK_SUCCESS.value, EventType.HOME_ALBUM_REFRESH.value, -> {
                if (event.type == EventType.HOME_ALBUM_REFRESH.value && event.data != taskType) return
                lazyLoadData()
            }

            EventType.TASK_END.value -> {
                // Like the end observers, this marks the selected row as status 2 and redraws only
                // that row.
                if (selectedPosition != null) {
                    taskAdapter.getItem(selectedPosition!!).status = 2 // 任务状态 2：已结束
                    taskAdapter.notifyItemChanged(selectedPosition!!)
                }
            }

            EventType.TASK_DELETE.value -> {
                if (selectedPosition != null) {
                    removeSelectedTask()
                }
            }

            EventType.TASK_ITEM_STYLE.value -> {
                // Rebinds every row so each one picks up the new item style.
                taskAdapter.notifyDataSetChanged()

            }
        }
    }

}
