package app.api;

import com.google.gson.JsonObject
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.UpdateInfo;
import com.velritor.commonlibrary.model.entity.HelpInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method takes a trailing Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java. The Object is either the result or the coroutine suspension marker.
 * Paths have no leading slash, so Retrofit resolves them against the path of the base URL.
 */
public interface UserApi {
    @GET("jiajia/user/verifyOldMobile")
    Object verifyOldMobile(@Query("smsCode") String smsCode, Continuation<? super ApiResponse<Object>> continuation);

    @POST("jiajia/alipay/pagePay")
    Object pagePay(@Body RequestBody body, Continuation<? super String> continuation);

    @POST("jiajia/user/updateUserInfo")
    Object updateUserInfo(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @POST("jiajia/user/chageMobile")
    Object changeMobile(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @POST("jiajia/sms/newCode")
    Object sendNewSmsCode(@Body RequestBody body, Continuation<? super JsonObject> continuation);

    /**
     * Every map entry becomes its own query parameter. Retrofit throws if a key or value is null.
     */
    @GET("jiajia/helpInfo/getHelpInfoList")
    Object getHelpInfoList(@QueryMap HashMap<String, String> queryMap, Continuation<? super ApiResponse<ArrayList<HelpInfo>>> continuation);

    @GET("jiajia/sms/OldCode")
    Object getOldSmsCode(Continuation<? super JsonObject> continuation);

    @POST("jiajia/user/logout")
    Object logout(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @GET("jiajia/android/getAndroidVersion")
    Object getAndroidVersion(Continuation<? super ApiResponse<UpdateInfo>> continuation);

    @POST("jiajia/helpInfo/addHelpProblem")
    Object addHelpProblem(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);
}
