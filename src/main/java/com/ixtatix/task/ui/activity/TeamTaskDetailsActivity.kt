/*
 * Shows one team cooperation task: the header comes from the task passed in the intent, and the
 * list of children comes from the view model. The intent's "type" sets the admin flag. Admins get
 * a two-column grid with the admin adapter; everyone else gets a single-column list with the user
 * adapter. createObserver turns each view-model result into UI changes and edits the shared
 * taskData, which onClick, onActivityResult and openChildDetail read later. bindTaskDetails reads
 * isAdmin, so initView must run before initData.
 */
package com.ixtatix.task.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.buildActionOptions
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.task.CooperationListItem
import com.velritor.commonlibrary.model.entity.task.FileIdUrlList
import com.velritor.commonlibrary.model.entity.task.FinishedChildren
import com.velritor.commonlibrary.model.entity.task.TaskListData
import com.velritor.commonlibrary.model.entity.template.ElementListNew
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.task.adapter.ClockTaskDetailsChildAdapter
import com.ixtatix.task.adapter.TeamTaskConfig
import com.ixtatix.task.adapter.TeamTaskDetailsAdapter
import com.ixtatix.task.adapter.TeamTaskUserDetailsAdapter
import com.ixtatix.task.databinding.ActivityTeamTaskDetailsBinding
import com.ixtatix.task.ui.activity.vm.TeamTaskDetailsVm
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2
import app.res4.DimenIds
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import org.greenrobot.eventbus.EventBus
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState
import app.event.EventMessage
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Registers this screen under this path, so ARouter postcards built with it open this activity.
 */
@Route(
  path = "/task/TeamTaskDetailsActivity",
)
/**
 * The activity is itself the click listener handed to the binding in initView, and onClick
 * dispatches by view id.
 */
class TeamTaskDetailsActivity : BaseActivity<TeamTaskDetailsVm, ActivityTeamTaskDetailsBinding>(), View.OnClickListener {
  //是否是管理员
  var isAdmin = false
  /**
   * Filled from the "taskData" intent extra. When it is null, refreshData shows a load error. Many
   * later calls use !!, so they expect it to be set.
   */
  var taskData: TaskListData? = null
  /**
   * Comes from the last successful list load. The clock-list and album buttons refuse to navigate
   * while it is still null.
   */
  var cooperationItem: CooperationListItem? = null
  private val clockTaskChildAdapter by lazy { ClockTaskDetailsChildAdapter() }
  private val teamTaskDetailsAdapter by lazy { TeamTaskDetailsAdapter() }
  private val teamTaskUserDetailsAdapter by lazy { TeamTaskUserDetailsAdapter() }
  /**
   * Replaced on each successful list load; the publish action reads it.
   */
  var finishedChildren: List<FinishedChildren> = mutableListOf()

  /**
   * Swipe refresh is allowed only while the app bar is fully expanded (offset 0). With a collapsed
   * bar, a downward drag opens the bar instead of refreshing. onResume adds this listener and
   * onPause removes it.
   */
  private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, i ->
    mDatabind.refreshLayout.isEnabled = i == 0
  }

  private fun toggleExpandState(z: Boolean) {
    // post queues the change on the description view, so it runs after the current callback, for
    // example after the line-count listener returns.
    mDatabind.descriptionText.post { if (z) showExpandedState() else showContractedState() }
  }

  /**
   * Status 1 or 2 means the cooperation is over, so both buttons stop being actionable. Otherwise
   * admins get a remind button that stays disabled once today's reminder is sent, and other users
   * get a finish button. Example: status 0, admin, sendMessage false, content "0" gives an enabled
   * remind button and a disabled left button.
   */
  private fun updateActionButtons(status: Int, content: String?) {
    if (status == 1 || status == 2) {
      mDatabind.rightButton.text = "协作已结束"
      mDatabind.rightButton.isEnabled = false
      mDatabind.leftButton.visibility = View.GONE
    } else if (isAdmin) {
      if (taskData!!.sendMessage) {
        mDatabind.rightButton.isEnabled = false
        mDatabind.rightButton.text = "今日已提醒"
        mDatabind.rightButton.background = ContextCompat.getDrawable(this@TeamTaskDetailsActivity, DrawableIds.shape_bg_rad22_664880ff)
      } else {
        mDatabind.rightButton.text = "提醒去完成"
        mDatabind.rightButton.isEnabled = true
      }
      // content holds the task's completed count. Only the exact string "0" disables the left
      // button, and nothing in this method enables it again.
      if (content == "0") {
        mDatabind.leftButton.isEnabled = false
      }
    } else {
      mDatabind.rightButton.text = "完成协作"
      mDatabind.rightButton.isEnabled = true
    }
  }

  @SuppressLint("SimpleDateFormat")
  fun bindTaskDetails() {
    taskData?.let { task ->
      TeamTaskConfig.mode = task.status
      mDatabind.descriptionText.isEnabled = false
      mDatabind.descriptionText.setContent(task.content.trim())
      mDatabind.emptyText.text = task.title
      mDatabind.submitText.text = task.ranges
      val format = SimpleDateFormat("MM-dd HH:mm")
      // Admin and non-admin task data keep the creation time and creator in different fields. The
      // "MM-dd HH:mm" pattern renders as, for example, "03-07 14:05".
      val createTime = DateUtil.formatDate(DateUtil.parseDate(if (isAdmin) task.createTime else task.create_time), format)
      val endTime = DateUtil.formatDate(DateUtil.parseDate(task.endTime), format)
      val createUser = if (isAdmin) task.createUserStr else task.createUser
      mDatabind.endText.text = "$createUser 发布于 $createTime"
      mDatabind.startText.text = "截止时间 $endTime"
      mDatabind.editText.text = "${task.count}/${task.total}已完成"
      updateActionButtons(task.status, task.count)
      // The attachment grid and its label are shown only when the task has element images.
      val visibility = if (task.elementList.isNullOrEmpty()) View.GONE else View.VISIBLE
      mDatabind.userList.visibility = visibility
      mDatabind.timeText.visibility = visibility
      clockTaskChildAdapter.setList(task.elementList)
    }
  }

  private fun showActionDialog() {
    taskData?.let { data ->
      if (data.createUserStr == "家家小助手") {
        val userData = AppKvStore.getUserDataOrLogin()
        if (userData?.realName != "家家小助手") return
      }

      // The offered options depend on task type, status, whether the task is the user's own and
      // its cooperation status. The callback maps ids 1, 2 and 3 to edit, delete and end.
      val optionActions2 = buildActionOptions(
        types = data.getIntType(),
        status = data.status,
        isMe = data.isMe(),
        balance = data.cooperationStatus
      )

      showBottomMenu(this@TeamTaskDetailsActivity, optionActions2) { action: Int ->
        when (action) {
          // Request code 100 is the one onActivityResult checks before it applies the edited
          // fields.
          1 -> RouterNavigator.buildPostcard("/task/TeamTaskReleaseActivity")
            ?.withBoolean("isModification", true)
            ?.withParcelable("data", taskData)
            ?.navigation(this@TeamTaskDetailsActivity, 100)
          2 -> messageDialogShow(
            this@TeamTaskDetailsActivity,
            "协作删除后\n所有协作相关内容都会清除",
            "再想想",
            "确认删除"
          ) {
            // The delete call takes a list of ids, so the single task id is wrapped in one.
            val ids = ArrayList<Long>().apply { add(taskData!!.getTaskId()) }
            mViewModel.taskDelete(ids)
          }
          3 -> messageDialogShow(
            this@TeamTaskDetailsActivity,
            "协作结束后\n家长无法填写协作内容",
            "再想想",
            "结束协作"
          ) {
            mViewModel.taskEndTeam(taskData!!.getTaskId())
          }
        }
      }
    }
  }

  override fun createObserver() {
    mViewModel.listResult.observe(this) {
      // On success, this stores the cooperation item and finished children, fills the adapter for
      // the current mode and recomputes the progress text.
      parseState(it as ResultState<CooperationListItem>, { data: CooperationListItem ->
        postShowSuccess()
        cooperationItem = data
        finishedChildren = data.finishedChildren
        val resultList = mutableListOf<FinishedChildren>()
        resultList.addAll(data.finishedChildren)
        // Unfinished children are listed only while the task is in progress (status 0). Example:
        // with 3 finished and 2 unfinished, status 0 lists 5 items and status 2 lists 3. The text
        // reads "3/5已完成" either way.
        if (taskData!!.status == 0) resultList.addAll(data.unfinishedChildren)
        TeamTaskConfig.taskId = taskData!!.getTaskId()
        TeamTaskConfig.taskImageUrl = data.coverUrl
        (if (isAdmin) teamTaskDetailsAdapter else teamTaskUserDetailsAdapter).setList(resultList)
        mDatabind.editText.text = String.format("%s/%s已完成", data.finishedChildren.size, data.finishedChildren.size + data.unfinishedChildren.size)
      }, { e: AppException ->
        ToastUtils2.showResult(e.errorMsg, false)
        showLoadError()
      })
      // This runs on success and on failure. The footerLayoutCount check keeps repeated refreshes
      // from stacking extra footers.
      if (isAdmin) {
        teamTaskDetailsAdapter.setEmptyView(LayoutIds.empty_task_small)
        if (teamTaskDetailsAdapter.footerLayoutCount == 0) teamTaskDetailsAdapter.addFooterView(createFooterView())
      } else {
        teamTaskUserDetailsAdapter.setEmptyView(LayoutIds.empty_task_small)
        if (teamTaskUserDetailsAdapter.footerLayoutCount == 0) teamTaskUserDetailsAdapter.addFooterView(createFooterView())
      }
      mDatabind.refreshLayout.isRefreshing = false
    }
    // On success, this posts TASK_END for subscribers and marks the local task ended (2).
    // openChildDetail reads that value to choose the template page.
    mViewModel.endTeamResultGetter.observe(this) {
      parseState(it as ResultState<String>, { message: String ->
        if (message.contains("成功")) {
          EventBus.getDefault().post(EventMessage(EventType.TASK_END.value))
          taskData!!.status = 2
          ToastUtils2.showResult("结束协作成功", true)
        } else ToastUtils2.showResult("结束协作失败", false)
      },
        { ToastUtils2.showResult("结束协作失败：${it.errorMsg}", false) },
      )
    }
    // A successful delete posts TASK_DELETE for subscribers and closes this screen.
    mViewModel.deleteResultGetter.observe(this) {
      parseState(it as ResultState<String>,
        { message: String ->
          if (message.contains("成功")) {
            EventBus.getDefault().post(EventMessage(EventType.TASK_DELETE.value))
            ToastUtils2.showResult("删除成功", true)
            finish()
          } else ToastUtils2.showResult("删除失败", false)
        },
        { ToastUtils2.showResult("删除失败：${it.errorMsg}", false) },
      )
    }
    mViewModel.archiveResultGetter.observe(this) { response: ApiResponse<Any>? ->
      dismissLoading()
      // A null response takes the same failure toast as a failed message.
      if (response != null) {
        // Success is judged by the message text containing "成功". A null message counts as a failure.
        if (response.message?.contains("成功") == true) {
            ToastUtils2.showResult("发布成功", true)
            mDatabind.leftButton.text = "已发布"
            mDatabind.leftButton.isEnabled = false
        } else {
            ToastUtils2.showResult("发布失败", false)
        }
      } else {
          ToastUtils2.showResult("发布失败", false)
      }
    }
    // A successful reminder locks the button for today and sets sendMessage, so a later
    // updateActionButtons keeps the locked state. It also returns result code 100 to the caller.
    mViewModel.remindResultGetter.observe(this) { response: ApiResponse<Any>? ->
      dismissLoading()
      if (response != null && response.message?.contains("成功") == true) {
          ToastUtils2.showResult("提醒协作成功", true)
          mDatabind.rightButton.text = "今日已提醒"
          taskData?.sendMessage = true
          mDatabind.rightButton.isEnabled = false
          mDatabind.rightButton.background = ContextCompat.getDrawable(this@TeamTaskDetailsActivity, DrawableIds.shape_bg_rad22_664880ff)
          setResult(100)
      } else {
          ToastUtils2.showResult("提醒协作失败", false)
      }
    }
    // This is the reload triggered after an edit. It rebuilds both attachment lists from the
    // returned elements, so an empty or null list clears the grid, then copies status and count
    // and redraws the buttons.
    mViewModel.taskInfoResultGetter.observe(this) {
      mDatabind.refreshLayout.isRefreshing = false
      parseState(it as ResultState<TaskCooperationInfo>, { data: TaskCooperationInfo ->
        val elementFileIdUrlList = arrayListOf<FileIdUrlList>()
        val elementList = arrayListOf<String>()
        if (!data.elementList.isNullOrEmpty()) {
          data.elementList!!.forEach { elementListNew: ElementListNew ->
            elementList.add(elementListNew.fileUrl)
            elementFileIdUrlList.add(FileIdUrlList(elementListNew.fileId, elementListNew.fileUrl))
          }
        }
        taskData?.elementFileIdUrlList = elementFileIdUrlList
        taskData?.elementList = elementList
        clockTaskChildAdapter.setList(taskData?.elementList)
        taskData?.status = data.status
        taskData?.count = data.count
        updateActionButtons(data.status, data.count)
      },
        { ToastUtils2.showResult("获取更新数据失败", false) },
      )
    }
  }

  override fun initData() {
    // Reads the task, fills the header from it, then starts the list load.
    taskData = intent.getParcelableExtra("taskData")
    bindTaskDetails()
    refreshData()
  }

  override fun initView(savedInstanceState: Bundle?) {
    // The default is 1, so only an explicit type of 2 selects admin mode.
    isAdmin = intent.getIntExtra("type", 1) == 2
    // Shows the refresh spinner before the first load finishes; refreshData and the result
    // observers turn it off.
    mDatabind.setLoading(isAdmin)
    //下拉刷新
    mDatabind.refreshLayout.isRefreshing = true
    mDatabind.refreshLayout.setupSwipeRefresh { refreshData() }
    mDatabind.setClickListener(this@TeamTaskDetailsActivity)
    // The load-state wrapper covers the photo list, and its retry calls refreshData again.
    loadsir = registerLoadService(mDatabind.photoList) { refreshData() }
    val recyclerView: RecyclerView = mDatabind.photoList
    if (isAdmin) {
      recyclerView.setupRecyclerView(GridLayoutManager(this, 2), teamTaskDetailsAdapter)
      // Two columns with 8dp spacing between cells.
      recyclerView.addGridItemDecoration(2, recyclerView.resources.getDimension(DimenIds.dp_8).toInt())
    } else recyclerView.setupRecyclerView(LinearLayoutManager(this), teamTaskUserDetailsAdapter)

    (if (isAdmin) teamTaskDetailsAdapter else teamTaskUserDetailsAdapter).footerWithEmptyEnable = true

    // The attachment grid has three columns. Nested scrolling is off, so the outer layout does the
    // scrolling.
    mDatabind.userList.apply {
      adapter = clockTaskChildAdapter
      isNestedScrollingEnabled = false
      addGridItemDecoration(
        3, this.resources.getDimension(DimenIds.dp_8).toInt(),
        false
      )
    }
    initListeners()
  }

  override fun layoutId(): Int = LayoutIds.activity_team_task_details

  @SuppressLint("SimpleDateFormat")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the edit screen's result (request 100, RESULT_OK) is handled. The title and content
    // extras use !!, so an absent extra throws. endTime is parsed for display, stored on the task,
    // and then the task info is fetched again.
    if (resultCode == RESULT_OK && requestCode == 100) {
      taskData?.let { task ->
        task.title = data!!.getStringExtra("title")!!
        task.content = data.getStringExtra("content")!!
        mDatabind.descriptionText.setContent(task.content.trim())
        val format = SimpleDateFormat("MM-dd HH:mm")
        val endTime = DateUtil.formatDate(DateUtil.parseDate(data.getStringExtra("endTime")), format)
        mDatabind.startText.text = "截止时间 $endTime"
        task.endTime = data.getStringExtra("endTime")
        mDatabind.emptyText.text = task.title
        mDatabind.refreshLayout.isRefreshing = true
        mViewModel.loadTask(task.getTaskId().toString())
      }
    }
  }

  override fun onClick(v: View?) {
    // The guard is keyed on this class name, so a rapid second tap on any of these views is
    // dropped.
    if (ClickGuard.isDoubleClick(localClassName)) return
    when (v?.id) {
      //返回
      ViewIds.iv_back -> finish()
      //菜单
      ViewIds.iv_menu -> showActionDialog()
      ViewIds.expand -> toggleExpandState(true)
      ViewIds.pack -> toggleExpandState(false)
      // Taps on this view are consumed with no action.
      ViewIds.read -> {}
      //打开打卡
      ViewIds.tv_clock -> if (cooperationItem == null) ToastUtils2.showResult("获取数据失败", false)
      else RouterNavigator.buildPostcard("/task/TeamClockListActivity")?.withParcelable("teamData", cooperationItem)?.withBoolean("admin", isAdmin)?.navigation()
      ViewIds.look_album -> if (cooperationItem == null) ToastUtils2.showResult("获取数据失败", false)
      else {
        //打开相册
        RouterNavigator.buildPostcard("/task/TeamLookPhotoActivity")?.withParcelable("teamData", cooperationItem)?.withString("id", taskData!!.getTaskId().toString())?.navigation()
      }
      //发布图册
      ViewIds.bt_remind -> {
        taskData?.let { task ->
          val isExpired = DateUtil.parseDate(task.endTime).before(Date())
          if (isExpired) {
            messageDialogShow(
              context = this,
              title = "所有图册都已发布完成",
              singleBtn = true,
            )
          } else {
            messageDialogShow(
              context = this,
              title = "仅发布所有已完成协作\n未发布的图册",
              tvCancel = "取消发布",
              tvConfirm = "确认发布",
            ) {
              // Sends the publish request with the task id alone.
              val posts = mutableListOf<RangeList>()
              for (child in finishedChildren) posts.add(RangeList(child.childId, child.classId))
              mViewModel.addArchive(taskData!!.getTaskId().toString())
            }
          }
        }
      }
      // Admins send a reminder and see a loading state until remindResultGetter dismisses it.
      // Other users only get a toast.
      ViewIds.btn -> if (isAdmin) {
        showLoading()
        mViewModel.remindFinish(taskData!!.getTaskId())
      } else ToastUtils2.showResult("去完成协作", true)
    }
  }

  override fun onPause() {
    super.onPause()
    // Paired with onResume, so the listener is attached only while the screen is in the
    // foreground.
    mDatabind.appBar.removeOnOffsetChangedListener(offsetChangedListener)
  }

  override fun onResume() {
    super.onResume()
    mDatabind.appBar.addOnOffsetChangedListener(offsetChangedListener)
  }

  /**
   * The expanded state shows the attachment grid and its label and hides the status text.
   * showContractedState does the reverse.
   */
  private fun showExpandedState() {
    mDatabind.descriptionText.setCurrStatus(StatusType.STATUS_EXPAND)
    mDatabind.userList.visibility = View.VISIBLE
    mDatabind.timeText.visibility = View.VISIBLE
    mDatabind.statusText.visibility = View.GONE
  }

  private fun showContractedState() {
    mDatabind.descriptionText.setCurrStatus(StatusType.STATUS_CONTRACT)
    mDatabind.userList.visibility = View.GONE
    mDatabind.timeText.visibility = View.GONE
    mDatabind.statusText.visibility = View.VISIBLE
  }

  /**
   * The photo list is passed as parent only for layout params, with attachToRoot false; the
   * adapter owns the footer.
   */
  private fun createFooterView(): View = layoutInflater.inflate(LayoutIds.foot_team_task, mDatabind.photoList, false)

  /**
   * Reloads the children list for the current task. Without a task, it stops the spinner and shows
   * the error state.
   */
  fun refreshData() {
    if (taskData != null) {
      mViewModel.loadList(taskData!!.getTaskId())
    } else {
      mDatabind.refreshLayout.isRefreshing = false
      showLoadError("数据出错")
    }
  }

  fun openChildDetail(children: FinishedChildren) {
    // A completed child, or any child once the task has ended, opens the read-only template page
    // (webType 0, type 1). Otherwise the child's fill-in page opens (webType 3, type 0).
    if (children.isComplete || taskData!!.status == 2) {
      RouterNavigator.buildPostcard("/common/WebView")!!.withString("url", WebUrlBuilder.buildHomeTemplateUrl(children.childId, taskData!!.getTaskId().toString(), "2")).withInt("webType", 0).withInt("type", 1).withString("id", taskData!!.getTaskId().toString()).navigation()
    } else {
      val url = WebUrlBuilder.buildTaskCooperationUrl(taskData!!.getTaskId().toString(), children.childId)
      RouterNavigator.buildPostcard("/common/WebView")!!.withInt("webType", 3).withInt("type", 0).withString("url", url).navigation()
    }
  }

  /**
   * Both list adapters route item taps to openChildDetail. Which adapter is shown depends on the
   * mode.
   */
  fun initListeners() {
    teamTaskDetailsAdapter.setThrottledItemClickListener { _, _, position: Int ->
      val data: FinishedChildren = teamTaskDetailsAdapter.getItem(position)
      openChildDetail(data)
    }
    teamTaskUserDetailsAdapter.setThrottledItemClickListener { _, _, position: Int ->
      val data: FinishedChildren = teamTaskUserDetailsAdapter.getItem(position)
      openChildDetail(data)
    }
    // Opens the preview on the tapped image, using the task's current element URLs.
    clockTaskChildAdapter.setThrottledItemClickListener { _, _, position: Int -> MediaPickerUtils.previewImages(this@TeamTaskDetailsActivity, position, taskData!!.elementList) }
    //根据描述行数决定展开或收起，只处理一次
    mDatabind.descriptionText.setOnGetLineCountListener { lineCount, canExpand ->
      if (canExpand) {
        // With attachments the description starts expanded. Without them it starts contracted, and
        // text longer than three lines is also folded.
        if (!taskData?.elementList.isNullOrEmpty()) {
          toggleExpandState(true)
        } else {
          toggleExpandState(false)
          if (lineCount > 3) {
            mDatabind.descriptionText.post { mDatabind.descriptionText.setCurrStatus(StatusType.STATUS_CONTRACT) }
          }
        }
      }
      // Text of three lines or fewer hides the status text.
      if (lineCount < 4) {
        mDatabind.statusText.visibility = View.GONE
      }
      // Removing the listener keeps later re-layouts from resetting the state the user chose.
      mDatabind.descriptionText.setOnGetLineCountListener(null)
    }
  }
}
