package app.network;

import com.google.gson.JsonObject;
import com.velritor.commonlibrary.model.ApiPagerResponse;
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.DownloadBean;
import com.velritor.commonlibrary.model.entity.ResultBean;
import com.velritor.commonlibrary.model.entity.UploadImageReturn;
import com.velritor.commonlibrary.model.entity.UploadResult;
import com.velritor.commonlibrary.model.entity.UserData;
import com.velritor.commonlibrary.model.entity.dynamic.TagData;
import com.velritor.commonlibrary.model.entity.dynamic.TagItem;
import com.velritor.commonlibrary.model.entity.message.MessageItem;
import com.velritor.commonlibrary.model.entity.organization.ChildListItem;
import com.velritor.commonlibrary.model.entity.organization.FamilyInfo;
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;
import com.velritor.commonlibrary.model.entity.organization.UserInfoForClass;

import e4.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import retrofit2.Call;

/**
 * Methods taking a Continuation are Kotlin suspend functions, and their result arrives through it.
 * Methods returning Call do not suspend; they run only when the caller executes or enqueues the
 * Call. Paths have no leading slash, so Retrofit resolves them under the path of the base URL.
 */
public interface ApiService {

    @GET("jiajia/user/getInfo")
    Object getUserInfo(Continuation<? super ApiResponse<UserData>> continuation);

    @GET("jiajia/message/getMessageList")
    Object getMessageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("clientType") int clientType, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<MessageItem>>>> continuation);

    /**
     * Every jiajia-edu path here carries the header string "Domain-Name: edu", and so does the
     * plural uploadFiles. The single-file uploadFile does not, and neither do the jiajia-family
     * and plain jiajia paths.
     */
    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    Object addBatchSchoolAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    Object addBatchSmartAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    Object addBatchClassAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    Object addBatchArchiveScreenagePhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    Object addArchiveAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Carries its own header string "TAG:REFRESH_TOKEN" and returns a Call, so the caller decides
     * when it runs.
     */
    @Headers({"TAG:REFRESH_TOKEN"})
    @POST("jiajia/login/refreshToken")
    Call<ResponseBody> refreshToken(@Body RequestBody body);

    @FormUrlEncoded
    @POST("jiajia/oss/copyFileId")
    Object copyFileId(@Field("fileId") String fileId, Continuation<? super ApiResponse<String>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/jiajiaClass/deleteEvent")
    Object deleteEvent(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/jiajiaClass/updateLike")
    Object updateLike(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia/message/updateMessageHasRead")
    Object updateMessageHasRead(Continuation<? super ApiResponse<Object>> continuation);

    @Headers({"Domain-Name: edu"})
    @Multipart
    @POST("jiajia-file/upload/files")
    Object uploadFiles(@Part List<MultipartBody.Part> parts, @Query("hashes") String hashes, @Query("schoolId") String schoolId, Continuation<? super ApiResponse<ArrayList<UploadImageReturn>>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/archiveStudent/deleteStudentEvent")
    Object deleteStudentEvent(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @GET("jiajia/user/getUserChildList")
    Object getUserChildList(Continuation<? super ApiResponse<ArrayList<ChildListItem>>> continuation);

    @GET("jiajia-edu/classEvent/getTagListByType")
    @Headers({"Domain-Name: edu"})
    Object getTagListByType(@QueryMap HashMap<String, String> query, Continuation<? super ApiResponse<ArrayList<TagData>>> continuation);

    @GET("jiajia-family/family/getMyFamilyInfo")
    Object getMyFamilyInfo(@Query("familyId") String familyId, Continuation<? super ApiResponse<FamilyInfo>> continuation);

    /**
     * Unlike every other suspending call here, the result is not wrapped in ApiResponse, so
     * callers read the JsonObject themselves.
     */
    @POST("jiajia/sms/code")
    Object sendSmsCode(@Body RequestBody body, Continuation<? super JsonObject> continuation);

    @POST("jiajia-family/family/quit")
    Object quitFamily(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @GET("jiajia-edu/classEvent/getTagList")
    @Headers({"Domain-Name: edu"})
    Object getTagList(@QueryMap HashMap<String, String> query, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<TagItem>>>> continuation);

    @GET("jiajia-edu/jiajiaClass/getUserInfoForClass")
    @Headers({"Domain-Name: edu"})
    Object getUserInfoForClass(@Query("classId") String classId, Continuation<? super ApiResponse<UserInfoForClass>> continuation);

    @POST("jiajia/oss/downloadToken")
    Call<ResponseBody> getDownloadToken();

    /**
     * Query values here are Object and are sent as text, while getTagListByType takes String
     * values only.
     */
    @GET("jiajia-family/familyMember/getList")
    Object getFamilyMemberList(@QueryMap HashMap<String, Object> query, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyMemberItem>>>> continuation);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/archiveStudent/deleteStudentArchive")
    Object deleteStudentArchive(@Body RequestBody body, Continuation<? super ApiResponse<Object>> continuation);

    @e4.b_2
    @j_2
    @Multipart
    @POST("jiajia-file/upload/file")
    Call<ResultBean<UploadResult>> uploadFile(@Part("file") File file, @Query("hashes") String hashes, @Query("schoolId") String schoolId);

    @POST("jiajia/oss/uploadToken")
    Call<ResponseBody> getUploadToken(@Body RequestBody body);

    @Headers({"Domain-Name: edu"})
    @POST("jiajia-edu/archiveStudent/deleteClassStudentArchive")
    Object deleteClassStudentArchive(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @e4.a_2
    @GET("jiajia-file/download/breakingPoint")
    Call<DownloadBean> downloadBreakingPoint(@Query("schoolId") String schoolId, @Query("date") String date, @Query("fileName") String fileName, @Query("range") long range);
}
