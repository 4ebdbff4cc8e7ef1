package app.album.api;

import com.velritor.commonlibrary.model.ApiPagerResponse;
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo;
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoList;
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem;
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList;
import com.velritor.commonlibrary.model.entity.album.SchoolAlbumItem;
import com.velritor.commonlibrary.model.entity.album.SchoolPhotoInfo;
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem;
import com.velritor.commonlibrary.model.entity.album.TimeAlbumList;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method ends with a Continuation, so each one is a suspending call and must be made from a
 * coroutine. Each result arrives wrapped in an ApiResponse.
 */
public interface AlbumApi {
    /**
     * Every jiajia-edu path here carries the "Domain-Name: edu" value, and no jiajia-family path
     * does. Keep that pairing when adding endpoints.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/batchDeleteSchoolAlbum")
    Object batchDeleteSchoolAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * The caller builds the body and nothing here checks its fields. Write endpoints like this one
     * reply only with a String payload.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteOcrPhone")
    Object deleteStudentOcrPhone(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenageAlbum")
    Object deleteArchiveChildScreenageAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This takes only userId and is not paged, so the whole list comes back in one response.
     */
    @GET("jiajia-family/smartAlbum/getSmartAlbumList")
    Object getSmartAlbumList(@Query("userId") String userId, Continuation<? super ApiResponse<ArrayList<SmartAlbumItem>>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    Object addBatchSchoolAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    Object addBatchSmartAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    Object addBatchAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    Object addBatchArchiveScreenagePhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    Object addArchiveAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This path sits under schoolAlbum/archiveStudent, while deleteStudentOcrPhone uses
     * jiajia-edu/archiveStudent directly. Copy each path exactly when editing.
     */
    @GET("jiajia-edu/schoolAlbum/archiveStudent/getNewStudentAlbumOcrPhoneForH5")
    @Headers("Domain-Name: edu")
    Object getNewStudentAlbumOcrPhoneForH5(@Query("classId") String classId, @Query("childId") String childId, @Query("albumId") String albumId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoList>>>> continuation);

    /**
     * Year is passed as a String, so callers format it themselves. Results come one page at a
     * time, chosen by pageNum and pageSize.
     */
    @GET("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoListType")
    Object getScreenagePhotoListType(@Query("childId") String childId, @Query("year") String year, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>> continuation);

    @GET("jiajia-edu/schoolAlbum/getSchoolAlbumPhotoList")
    @Headers("Domain-Name: edu")
    Object getSchoolAlbumPhotoList(@Query("albumId") String albumId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<SchoolPhotoInfo>>>> continuation);

    @POST("jiajia-family/smartAlbumPhoto/deleteSmartAlbumPhoto")
    Object deleteSmartAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/deleteSchoolAlbumPhoto")
    Object deleteSchoolAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @GET("jiajia-edu/archiveStudent/getStudentImgListByYearForH5")
    @Headers("Domain-Name: edu")
    Object getStudentImgListByYearForH5(@Query("classId") String classId, @Query("childId") String childId, @Query("year") String year, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<TimeAlbumList>>>> continuation);

    @POST("jiajia-family/archiveChildScreenageAlbum/updateArchiveChildScreenageAlbum")
    Object updateArchiveChildScreenageAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addClassAlbum")
    Object addClassAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/updateClassAlbum")
    Object updateClassAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Smart album photos are keyed by smartAlbumId, while the class and school photo lists are
     * keyed by albumId.
     */
    @GET("jiajia-family/smartAlbum/getSmartAlbumPhotoList")
    Object getSmartAlbumPhotoList(@Query("smartAlbumId") String smartAlbumId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>> continuation);

    /**
     * The album goes under the key "id" rather than "albumId", together with childId. This returns
     * the same FamilyTimeAlbumList type as getScreenagePhotoListType.
     */
    @GET("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoList")
    Object getScreenagePhotoList(@Query("id") String id, @Query("childId") String childId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>> continuation);

    /**
     * This returns a single SchoolAlbumItem, not a list, unlike getSmartAlbumList.
     * getClassAlbumList has the same shape with ClassAlbumItem.
     */
    @GET("jiajia-edu/schoolAlbum/getSchoolAlbumList")
    @Headers("Domain-Name: edu")
    Object getSchoolAlbumList(@Query("schoolId") String schoolId, Continuation<? super ApiResponse<SchoolAlbumItem>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/deleteClassAlbum")
    Object deleteClassAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenagePhoto")
    Object deleteArchiveChildScreenagePhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbumMatch/deleteClassAlbumMatch")
    Object deleteClassAlbumMatch(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @GET("jiajia-edu/classAlbum/getClassAlbumList")
    @Headers("Domain-Name: edu")
    Object getClassAlbumList(@Query("classId") String classId, Continuation<? super ApiResponse<ClassAlbumItem>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/addSchoolAlbum")
    Object addSchoolAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbumPhoto/deleteClassAlbumPhoto")
    Object deleteClassAlbumPhoto(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @POST("jiajia-family/smartAlbum/deleteSmartAlbum")
    Object deleteSmartAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This returns the same AlbumPhotoInfo type as getSmartAlbumPhotoList, so changing that type
     * affects both screens.
     */
    @GET("jiajia-edu/classAlbum/getClassAlbumPhotoList")
    @Headers("Domain-Name: edu")
    Object getClassAlbumPhotoList(@Query("albumId") String albumId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>> continuation);

    @POST("jiajia-family/smartAlbum/addSmartAlbum")
    Object addSmartAlbum(@Body RequestBody body, Continuation<? super ApiResponse<String>> continuation);
}
