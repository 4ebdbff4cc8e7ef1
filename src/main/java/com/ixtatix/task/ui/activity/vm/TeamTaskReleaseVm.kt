/*
 * Sends requests to add or update a team task. Each method builds a parameter map from its
 * arguments and serializes it to a JSON body. Each request points the "edu" domain at the current
 * school URL just before calling the task service. The outcome of each call goes to its own
 * LiveData, so screens observe `cooperationAddResult` or `signUpdateResult` rather than getting a
 * return value.
 */
package com.ixtatix.task.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.body.ElementList
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.task.net.taskService
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class TeamTaskReleaseVm : BaseViewModel() {
    /**
     * Receives the ResultState of each add request; `signUpdateResult` does the same for updates.
     */
    val cooperationAddResult = MutableLiveData<ResultState<String>>()
    val signUpdateResult = MutableLiveData<ResultState<String>>()

    fun taskCooperationAdd(
        schoolId: String,
        templateId: String,
        title: String,
        cover: String,
        content: String,
        ranges: String,
        endTime: String,
        elementList: List<ElementList>?,
        rangeList: List<RangeList>?,
    ) {
        // Values have mixed types (strings, a Long id, lists), so the map is typed Any and left to
        // JsonRequestBodies to serialize.
        val params = HashMap<String, Any>()
        params["schoolId"] = schoolId
        params["title"] = title
        params["content"] = content
        params["cover"] = cover
        params["ranges"] = ranges
        params["templateId"] = templateId
        params["endTime"] = endTime
        // A null or empty list leaves the key out of the body entirely, so the server never
        // receives an empty array.
        rangeList?.apply {
            if (isNotEmpty()) {
                params["rangeList"] = rangeList
            }
        }
        elementList?.apply {
            if (isNotEmpty()) {
                params["elementList"] = elementList
            }
        }
        request(
            { RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                taskService.addTaskCooperation(JsonRequestBodies.toJsonRequestBody(
                                    params)) }, cooperationAddResult)
    }

    fun taskSignUpdate(
        id: Long,
        title: String,
        content: String,
        elementList: List<ElementList>?,
        endTime: String?,
    ) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["title"] = title
        params["content"] = content
        elementList?.apply {
            if (isNotEmpty()) {
                params["elementList"] = elementList
            }
        }
        // A null endTime omits the key instead of sending null, so the update carries no end time.
        endTime?.apply {
            params["endTime"] = endTime
        }
        request(
            { RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                taskService.updateTaskCooperation(JsonRequestBodies.toJsonRequestBody(
                                    params)) }, signUpdateResult)
    }
}
