package app.task.api;

import com.velritor.commonlibrary.model.ApiPagerResponse;
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.task.CooperationListItem;
import com.velritor.commonlibrary.model.entity.task.TaskListData;
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <p>Description  : 协作接口<p>
 */
public interface TaskCooperationApi {

    /**
     * 新增协作
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/add")
    Object addTaskCooperation(@Body RequestBody request, Continuation<? super ApiResponse<String>> continuation);


    /**
     * 获取协作登录页模板信息
     */
    @GET("jiajia-edu/taskCooperation/get")
    @Headers("Domain-Name: edu")
    Object getTaskCooperation(@Query(value = "id") String id, Continuation<? super ApiResponse<TaskCooperationInfo>> continuation);

    /**
     * 修改协作内容
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/update")
    Object updateTaskCooperation(@Body RequestBody request, Continuation<? super ApiResponse<String>> continuation);


    /**
     * 日记签到批量新增
     */
    @POST("jiajia-edu/taskSign/addDiary")
    @Headers("Domain-Name: edu")
    Object addSignDiary(@Body RequestBody request, Continuation<? super ApiResponse<String>> continuation);


    /**
     * 获取协作签到完成情况
     */
    @GET("jiajia-edu/taskCooperation/getCompletion")
    @Headers("Domain-Name: edu")
    Object getCooperationCompletion(@Query(value = "id") long taskID, Continuation<? super ApiResponse<CooperationListItem>> continuation);


    /**
     * 提醒完成作息
     */
    @POST("jiajia-edu/taskCooperation/remindFinish")
    @Headers("Domain-Name: edu")
    Object remindFinish(@Body RequestBody request, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 删除任务
     */
    @POST("jiajia-edu/task/deleteTask")
    @Headers("Domain-Name: edu")
    Object deleteTask(@Body RequestBody request, Continuation<? super ApiResponse<String>> continuation);


    /**
     * 家长任务列表查询
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/task/getTaksListForParent")
    Object getTaskListForParent(@QueryMap HashMap<String, Object> map, Continuation<? super ApiResponse<ArrayList<TaskListData>>> continuation);


    /**
     * 归档
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskCooperation/sendArchive")
    Object sendArchive(@Body RequestBody request, Continuation<? super ApiResponse<Object>> continuation);


    /**
     * 结束签到任务
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/taskSign/closeSignTask")
    Object closeSignTask(@Body RequestBody request, Continuation<? super ApiResponse<String>> continuation);


    /**
     * 任务列表查询
     */
    @GET("jiajia-edu/task/getList")
    @Headers("Domain-Name: edu")
    Object getTaskList(@QueryMap HashMap<String, Object> map, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<TaskListData>>>> continuation);


}
