/*
 * Exposes task-service operations to a UI as LiveData, including loading a completion list,
 * archiving, deleting, ending cooperation, loading task info and sending reminders. Every call
 * first maps the "edu" domain to the school URL stored in AppKvStore, so requests go to that host.
 * Four methods hand the call to jetpackmvvm's request helper, which posts ResultState updates. The
 * archive and reminder methods run in viewModelScope with runCatching instead, posting the raw
 * ApiResponse or null. Callers observe the public getters, which return the same private LiveData.
 */
package com.ixtatix.task.ui.activity.vm

import app.adapter.JsonRequestBodies
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.task.CooperationListItem
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.task.net.taskService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class TeamTaskDetailsVm : BaseViewModel() {
    private val cooperationListResult: MutableLiveData<ResultState<CooperationListItem>> = MutableLiveData()
    val listResult: MutableLiveData<ResultState<CooperationListItem>> get() = cooperationListResult
    fun loadList(id: Long) {
        // The domain is set right before every request, so a changed stored school URL takes
        // effect on the next call.
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ taskService.getCooperationCompletion(id) }, cooperationListResult)

    }

    //***************添加归档****************
    private val archiveResult = MutableLiveData<ApiResponse<Any>>()
    val archiveResultGetter: MutableLiveData<ApiResponse<Any>> get() = archiveResult
    fun addArchive(taskId: String) {
        val map = HashMap<String, Any?>()
        map["taskId"] = taskId
        viewModelScope.launch {
            runCatching {
                // Because this runs inside runCatching, a failure while reading the stored school
                // URL is also caught and reported.
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                taskService.sendArchive(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                archiveResultGetter.value = it
            }.onFailure {
                // Observers get null on failure and must null-check it; the error text is shown
                // only in the toast.
                archiveResultGetter.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    //***************** 删除协作任务 ***************
    private val deleteResult = MutableLiveData<ResultState<String>>()
    val deleteResultGetter: MutableLiveData<ResultState<String>> get() = deleteResult
    fun taskDelete(taskId: List<Long>) {
        val map = HashMap<String, List<Long>?>()
        // The whole list goes under the singular key, e.g. [3, 5] becomes {"taskId":[3,5]}.
        map["taskId"] = taskId
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        // The extra arguments have request show a loading dialog with the given text while the
        // call runs.
        request({ taskService.deleteTask(JsonRequestBodies.toJsonRequestBody(map)) }, deleteResult, true, "正在删除")
    }

    //***************** 结束协作 ******************
    private val endTeamResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    val endTeamResultGetter: MutableLiveData<ResultState<String>> get() = endTeamResult
    fun taskEndTeam(id: Long) {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["id"] = id
        // The request always carries the fixed status 2, e.g. id 7 sends {"id":7,"status":2}.
        map["status"] = 2
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ taskService.updateTaskCooperation(JsonRequestBodies.toJsonRequestBody(map)) }, endTeamResult, true, "正在结束协作")
    }
    //******************* 获取协作任务信息 ************************

    private val taskInfoResult: MutableLiveData<ResultState<TaskCooperationInfo>> = MutableLiveData()
    val taskInfoResultGetter get() = taskInfoResult
    fun loadTask(id: String) {
        request({
            // Here the domain is set inside the request block, so it happens when request runs the
            // block.
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            taskService.getTaskCooperation(id)
        }, taskInfoResult)
    }

    //******************* 未完成提醒 ************************
    private val remindResult = MutableLiveData<ApiResponse<Any>>()
    val remindResultGetter: MutableLiveData<ApiResponse<Any>> get() = remindResult

    /**
     * 未完成提醒
     */
    fun remindFinish(taskId: Long) {
        val map = HashMap<String, Long>()
        map["taskId"] = taskId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                taskService.remindFinish(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                remindResultGetter.value = it
            }.onFailure {
                // As in addArchive, failure posts null and shows the exception message as a toast.
                remindResultGetter.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
