package app.task.api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.task.CooperationListItem
import com.velritor.commonlibrary.model.entity.task.TaskListData
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo

import java.util.ArrayList
import java.util.HashMap


import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * <p>Description  : 协作接口<p>
 */
interface TaskCooperationApi {

    /**
     * 新增协作
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/add")
    suspend fun addTaskCooperation(@Body request: RequestBody): ApiResponse<String>


    /**
     * 获取协作登录页模板信息
     */
    @GET("jiajia-edu/taskCooperation/get")
    @Headers("Domain-Name: edu")
    suspend fun getTaskCooperation(@Query(value = "id") id: String): ApiResponse<TaskCooperationInfo>

    /**
     * 修改协作内容
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/update")
    suspend fun updateTaskCooperation(@Body request: RequestBody): ApiResponse<String>


    /**
     * 日记签到批量新增
     */
    @POST("jiajia-edu/taskSign/addDiary")
    @Headers("Domain-Name: edu")
    suspend fun addSignDiary(@Body request: RequestBody): ApiResponse<String>


    /**
     * 获取协作签到完成情况
     */
    @GET("jiajia-edu/taskCooperation/getCompletion")
    @Headers("Domain-Name: edu")
    suspend fun getCooperationCompletion(@Query(value = "id") taskID: Long): ApiResponse<CooperationListItem>


    /**
     * 提醒完成作息
     */
    @POST("jiajia-edu/taskCooperation/remindFinish")
    @Headers("Domain-Name: edu")
    suspend fun remindFinish(@Body request: RequestBody): ApiResponse<Any>

    /**
     * 删除任务
     */
    @POST("jiajia-edu/task/deleteTask")
    @Headers("Domain-Name: edu")
    suspend fun deleteTask(@Body request: RequestBody): ApiResponse<String>


    /**
     * 家长任务列表查询
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/task/getTaksListForParent")
    suspend fun getTaskListForParent(@QueryMap map: HashMap<String, Any>): ApiResponse<ArrayList<TaskListData>>


    /**
     * 归档
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/sendArchive")
    suspend fun sendArchive(@Body request: RequestBody): ApiResponse<Any>


    /**
     * 结束签到任务
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskSign/closeSignTask")
    suspend fun closeSignTask(@Body request: RequestBody): ApiResponse<String>


    /**
     * 任务列表查询
     */
    @GET("jiajia-edu/task/getList")
    @Headers("Domain-Name: edu")
    suspend fun getTaskList(@QueryMap map: HashMap<String, Any>): ApiResponse<ApiPagerResponse<ArrayList<TaskListData>>>


}
