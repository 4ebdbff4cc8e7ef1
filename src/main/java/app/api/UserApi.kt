/*
 * Declares the Retrofit calls for the signed-in user's account: profile and mobile changes, SMS
 * codes, help content, logout, the app version and a payment page. Each is a suspend function.
 * Most answer with ApiResponse, but the two SMS code calls return a raw JsonObject and pagePay
 * returns the body as a String, so callers read those three without the usual wrapper.
 */
package app.api

import com.google.gson.JsonObject
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.UpdateInfo
import com.velritor.commonlibrary.model.entity.HelpInfo

import java.util.ArrayList
import java.util.HashMap


import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {
    @GET("jiajia/user/verifyOldMobile")
    suspend fun verifyOldMobile(@Query("smsCode") smsCode: String): ApiResponse<Any>

    @POST("jiajia/alipay/pagePay")
    suspend fun pagePay(@Body body: RequestBody): String

    @POST("jiajia/user/updateUserInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia/user/chageMobile")
    suspend fun changeMobile(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia/sms/newCode")
    suspend fun sendNewSmsCode(@Body body: RequestBody): JsonObject

    /**
     * Each map entry becomes its own query parameter, and Retrofit rejects a null key or value.
     */
    @GET("jiajia/helpInfo/getHelpInfoList")
    suspend fun getHelpInfoList(@QueryMap queryMap: HashMap<String, String>): ApiResponse<ArrayList<HelpInfo>>

    @GET("jiajia/sms/OldCode")
    suspend fun getOldSmsCode(): JsonObject

    @POST("jiajia/user/logout")
    suspend fun logout(@Body body: RequestBody): ApiResponse<Any>

    @GET("jiajia/android/getAndroidVersion")
    suspend fun getAndroidVersion(): ApiResponse<UpdateInfo>

    @POST("jiajia/helpInfo/addHelpProblem")
    suspend fun addHelpProblem(@Body body: RequestBody): ApiResponse<Any>
}
