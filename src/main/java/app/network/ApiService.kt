/*
 * Declares the HTTP endpoints the app calls through Retrofit, spread over the jiajia, jiajia-edu,
 * jiajia-family and jiajia-file path prefixes. Retrofit builds the implementation from these
 * annotations: each parameter becomes a query pair, a form field, a multipart part or the whole
 * request body, and the return type sets how the reply is read. Most suspending methods wrap their
 * payload in ApiResponse, and the list endpoints nest ApiPagerResponse inside it. The Call methods
 * hand back raw ResponseBody or their own bean types instead, and their callers must run and read
 * them.
 */
package app.network

import com.google.gson.JsonObject
import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.DownloadBean
import com.velritor.commonlibrary.model.entity.ResultBean
import com.velritor.commonlibrary.model.entity.UploadImageReturn
import com.velritor.commonlibrary.model.entity.UploadResult
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.model.entity.dynamic.TagData
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.model.entity.message.MessageItem
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.organization.FamilyInfo
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.velritor.commonlibrary.model.entity.organization.UserInfoForClass

import e4.Hashed

import java.io.File
import java.util.ArrayList
import java.util.HashMap


import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

import retrofit2.Call

/**
 * Suspend methods deliver their result to the calling coroutine.
 * Methods returning Call do not suspend; they run only when the caller executes or enqueues the
 * Call. Paths have no leading slash, so Retrofit resolves them under the path of the base URL.
 */
interface ApiService {

    @GET("jiajia/user/getInfo")
    suspend fun getUserInfo(): ApiResponse<UserData>

    /**
     * The three ints go into the query string. For example, 1, 20 and 2 yield
     * getMessageList?pageNum=1&pageSize=20&clientType=2, and the page comes back inside
     * ApiPagerResponse.
     */
    @GET("jiajia/message/getMessageList")
    suspend fun getMessageList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("clientType") clientType: Int): ApiResponse<ApiPagerResponse<ArrayList<MessageItem>>>

    /**
     * Every jiajia-edu path here carries the header string "Domain-Name: edu", and so does the
     * plural uploadFiles. The single-file uploadFile does not, and neither do the jiajia-family
     * and plain jiajia paths.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    suspend fun addBatchSchoolAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    /**
     * Takes the same RequestBody shape as the edu batch uploads, but on the jiajia-family path
     * with no Domain-Name header. Retrofit sends the body exactly as built, so the caller sets its
     * content and media type.
     */
    @POST("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    suspend fun addBatchSmartAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    suspend fun addBatchClassAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    suspend fun addBatchArchiveScreenagePhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    suspend fun addArchiveAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    /**
     * Carries its own header string "TAG:REFRESH_TOKEN" and returns a Call, so the caller decides
     * when it runs.
     */
    @Headers("TAG:REFRESH_TOKEN")
    @POST("jiajia/login/refreshToken")
    fun refreshToken(@Body body: RequestBody): Call<ResponseBody>

    @FormUrlEncoded
    @POST("jiajia/oss/copyFileId")
    suspend fun copyFileId(@Field("fileId") fileId: String): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/deleteEvent")
    suspend fun deleteEvent(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/updateLike")
    suspend fun updateLike(@Body body: RequestBody): ApiResponse<String>

    /**
     * Takes no argument, so the request itself names no particular message.
     */
    @POST("jiajia/message/updateMessageHasRead")
    suspend fun updateMessageHasRead(): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @Multipart
    @POST("jiajia-file/upload/files")
    suspend fun uploadFiles(@Part parts: List<MultipartBody.Part>, @Query("hashes") hashes: String, @Query("schoolId") schoolId: String): ApiResponse<ArrayList<UploadImageReturn>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteStudentEvent")
    suspend fun deleteStudentEvent(@Body body: RequestBody): ApiResponse<Any>

    @GET("jiajia/user/getUserChildList")
    suspend fun getUserChildList(): ApiResponse<ArrayList<ChildListItem>>

    /**
     * Each map entry becomes one query pair. Retrofit throws if the map holds a null key or a null
     * value.
     */
    @GET("jiajia-edu/classEvent/getTagListByType")
    @Headers("Domain-Name: edu")
    suspend fun getTagListByType(@QueryMap query: HashMap<String, String>): ApiResponse<ArrayList<TagData>>

    @GET("jiajia-family/family/getMyFamilyInfo")
    suspend fun getMyFamilyInfo(@Query("familyId") familyId: String): ApiResponse<FamilyInfo>

    /**
     * Unlike every other suspending call here, the result is not wrapped in ApiResponse, so
     * callers read the JsonObject themselves.
     */
    @POST("jiajia/sms/code")
    suspend fun sendSmsCode(@Body body: RequestBody): JsonObject

    @POST("jiajia-family/family/quit")
    suspend fun quitFamily(@Body body: RequestBody): ApiResponse<Any>

    @GET("jiajia-edu/classEvent/getTagList")
    @Headers("Domain-Name: edu")
    suspend fun getTagList(@QueryMap query: HashMap<String, String>): ApiResponse<ApiPagerResponse<ArrayList<TagItem>>>

    @GET("jiajia-edu/jiajiaClass/getUserInfoForClass")
    @Headers("Domain-Name: edu")
    suspend fun getUserInfoForClass(@Query("classId") classId: String): ApiResponse<UserInfoForClass>

    /**
     * A bodiless POST whose raw ResponseBody the caller must read and close. Like refreshToken, it
     * runs only when executed or enqueued.
     */
    @POST("jiajia/oss/downloadToken")
    fun getDownloadToken(): Call<ResponseBody>

    /**
     * Query values here are Object and are sent as text, while getTagListByType takes String
     * values only.
     */
    @GET("jiajia-family/familyMember/getList")
    suspend fun getFamilyMemberList(@QueryMap query: HashMap<String, Any>): ApiResponse<ApiPagerResponse<ArrayList<FamilyMemberItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteStudentArchive")
    suspend fun deleteStudentArchive(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Unlike uploadFiles, it sends one named part, file, taken from a java.io.File. It omits the
     * Domain-Name header and returns a Call of ResultBean rather than suspending for an
     * ApiResponse. The same hashes and schoolId go in the query.
     */
    @e4.Upload
    @Hashed
    @Multipart
    @POST("jiajia-file/upload/file")
    fun uploadFile(@Part("file") file: File, @Query("hashes") hashes: String, @Query("schoolId") schoolId: String): Call<ResultBean<UploadResult>>

    /**
     * Unlike getDownloadToken, it sends a caller-built body; the ResponseBody it yields must also
     * be read and closed.
     */
    @POST("jiajia/oss/uploadToken")
    fun getUploadToken(@Body body: RequestBody): Call<ResponseBody>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteClassStudentArchive")
    suspend fun deleteClassStudentArchive(@Body body: RequestBody): ApiResponse<String>

    /**
     * All four values go in the query string. range is a Long sent as decimal text, for example
     * range=1048576, so it can exceed Int.MAX_VALUE.
     */
    @e4.Download
    @GET("jiajia-file/download/breakingPoint")
    fun downloadBreakingPoint(@Query("schoolId") schoolId: String, @Query("date") date: String, @Query("fileName") fileName: String, @Query("range") range: Long): Call<DownloadBean>
}
