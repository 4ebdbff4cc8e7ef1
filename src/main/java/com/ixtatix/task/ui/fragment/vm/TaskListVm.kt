/*
 * Issues the network calls behind a task list screen and publishes each outcome through its own
 * LiveData field for observers. Listing either pages results into taskListPage or loads one list
 * for the stored child into taskListState. Paging relies on reset() and nextPage() from
 * BaseListViewModel, and mPage is read when the params are built. The delete, end-attendance,
 * end-collaboration and diary calls each point the "edu" domain at the stored school URL, send a
 * JSON body and ask for a loading message while the call runs.
 */
package com.ixtatix.task.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.entity.task.TaskListData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.task.net.taskService
import java.util.ArrayList
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class TaskListVm : BaseListViewModel() {

    /**
     * Fed only by the non-paged branch of getTaskListData.
     */
    val taskListState = MutableLiveData<ResultState<ArrayList<TaskListData>>>()
    /**
     * Fed only by the paged branch; a failure also lands here, as a PageState with the error
     * message and an empty list.
     */
    val taskListPage = MutableLiveData<PageState<TaskListData>>()
    val deleteState = MutableLiveData<ResultState<String>>()
    val endClockState = MutableLiveData<ResultState<String>>()
    val endTeamState = MutableLiveData<ResultState<String>>()
    val addDiaryState = MutableLiveData<ResultState<String>>()

    /**
     *获取任务列表
     * @param isPaged true加载分页 false不分页
     * */
    fun getTaskListData(
        isRefresh: Boolean, classId: String,
        status: Int?, createUser: String?, isPaged: Boolean
    ) {
        // A refresh resets paging first, so the pageNum below is read after the reset.
        if (isRefresh) reset()
        val params = HashMap<String, Any>()
        params["classId"] = classId
        params["pageNum"] = mPage
        params["pageSize"] = mCurPage
        // Status is sent as a string and left out entirely when null, as is createUser below.
        if (null != status) {
            params["status"] = status.toString()
        }
        createUser?.let {
            params["createUser"] = it
        }
        if (isPaged) {
            // Only this branch sets the "edu" domain, inside the request block just before the
            // service call.
            request({
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                taskService.getTaskList(params)
            }, { data ->
                nextPage()
                val netListData = PageState<TaskListData>(
                    true, "", isRefresh, data.isEmpty(), data.hasMore(),
                    isRefresh && data.isEmpty(), data.items
                )
                taskListPage.value = netListData
            }) { error ->
                taskListPage.value = PageState<TaskListData>(
                    false, error.errorMsg,
                    isRefresh, listData = arrayListOf()
                )

            }
        } else {
            // The non-paged call also sends the stored child's id alongside classId.
            params["childCardId"] = AppKvStore.getChildItemOrLogin().childId
            request({
                taskService.getTaskListForParent(map = params)
            }, taskListState)
        }
    }

    /**
     * 批量删除练习
     * */
    fun deleteTasks(taskId: List<Long>) {
        val params: MutableMap<String, Any> = HashMap()
        // The whole id list goes under one key, so the JSON body carries an array.
        params["taskId"] = taskId
        // Set before request, so the domain is already in place when the service call runs.
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            taskService.deleteTask(
                JsonRequestBodies.toJsonRequestBody(
                    params
                )
            )
        }, deleteState, true, "正在删除")
    }

    /**
     * 结束考勤
     * */
    fun endClock(taskId: Long) {
        val params: MutableMap<String, Any> = HashMap()
        params["taskId"] = taskId
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            taskService.closeSignTask(
                JsonRequestBodies.toJsonRequestBody(
                    params
                )
            )
        }, endClockState, true, "正在结束练习")
    }

    /**
     * 关闭协作
     * */
    fun endTeam(id: Long) {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        // A fixed status value is sent along with the id.
        params["status"] = 2
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            taskService.updateTaskCooperation(
                JsonRequestBodies.toJsonRequestBody(
                    params
                )
            )
        }, endTeamState, true, "正在结束协作")
    }

    /**
     * 生成日记
     * */
    fun addDiary(taskId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["taskId"] = taskId
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            taskService.addSignDiary(
                JsonRequestBodies.toJsonRequestBody(
                    params
                )
            )
        }, addDiaryState, true, "正在生成日记")
    }
}
