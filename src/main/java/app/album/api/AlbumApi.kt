/*
 * Declares the Retrofit calls behind the app's albums: school and class albums on the jiajia-edu
 * paths, and smart and screenage albums on the jiajia-family paths. Every call is a suspend
 * function, so a caller runs it inside a coroutine and gets the parsed body back, or an exception
 * when the request fails. Writes take a RequestBody that the caller builds and answer with an
 * ApiResponse<String>. List reads take query parameters, and most come back a page at a time
 * inside ApiPagerResponse. Every jiajia-edu endpoint here carries the header Domain-Name: edu, and
 * no jiajia-family endpoint carries it.
 */
package app.album.api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoList
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList
import com.velritor.commonlibrary.model.entity.album.SchoolAlbumItem
import com.velritor.commonlibrary.model.entity.album.SchoolPhotoInfo
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem
import com.velritor.commonlibrary.model.entity.album.TimeAlbumList

import java.util.ArrayList


import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AlbumApi {
    /**
     * The Domain-Name: edu header goes out as a request header with this call; keep it on any new
     * jiajia-edu endpoint so the interface stays consistent.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/batchDeleteSchoolAlbum")
    suspend fun batchDeleteSchoolAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteOcrPhone")
    suspend fun deleteStudentOcrPhone(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenageAlbum")
    suspend fun deleteArchiveChildScreenageAlbum(@Body body: RequestBody): ApiResponse<String>

    /**
     * Smart albums are listed per user by userId, while the screenage calls key on childId.
     */
    @GET("jiajia-family/smartAlbum/getSmartAlbumList")
    suspend fun getSmartAlbumList(@Query("userId") userId: String): ApiResponse<ArrayList<SmartAlbumItem>>

    /**
     * There is one batch upload per album kind (school, smart, class, screenage and class
     * archive). Each posts a caller-built body and gets back only an ApiResponse<String>, not the
     * saved photos.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    suspend fun addBatchSchoolAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    suspend fun addBatchSmartAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    suspend fun addBatchAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    suspend fun addBatchArchiveScreenagePhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    suspend fun addArchiveAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    /**
     * Paged like the other list reads: pageNum and pageSize go out as query parameters and the
     * page comes back inside ApiPagerResponse. classId, childId and albumId are non-null, so each
     * is always sent.
     */
    @GET("jiajia-edu/schoolAlbum/archiveStudent/getNewStudentAlbumOcrPhoneForH5")
    @Headers("Domain-Name: edu")
    suspend fun getNewStudentAlbumOcrPhoneForH5(@Query("classId") classId: String, @Query("childId") childId: String, @Query("albumId") albumId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoList>>>

    /**
     * Retrofit leaves a query parameter out when its value is null, so year is sent only when the
     * caller passes one.
     */
    @GET("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoListType")
    suspend fun getScreenagePhotoListType(@Query("childId") childId: String, @Query("year") year: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>

    @GET("jiajia-edu/schoolAlbum/getSchoolAlbumPhotoList")
    @Headers("Domain-Name: edu")
    suspend fun getSchoolAlbumPhotoList(@Query("albumId") albumId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<SchoolPhotoInfo>>>

    @POST("jiajia-family/smartAlbumPhoto/deleteSmartAlbumPhoto")
    suspend fun deleteSmartAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/deleteSchoolAlbumPhoto")
    suspend fun deleteSchoolAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    /**
     * Follows the same year rule as getScreenagePhotoListType: a null year leaves the parameter
     * out, while classId and childId are always sent.
     */
    @GET("jiajia-edu/archiveStudent/getStudentImgListByYearForH5")
    @Headers("Domain-Name: edu")
    suspend fun getStudentImgListByYearForH5(@Query("classId") classId: String, @Query("childId") childId: String, @Query("year") year: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<TimeAlbumList>>>

    @POST("jiajia-family/archiveChildScreenageAlbum/updateArchiveChildScreenageAlbum")
    suspend fun updateArchiveChildScreenageAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addClassAlbum")
    suspend fun addClassAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/updateClassAlbum")
    suspend fun updateClassAlbum(@Body body: RequestBody): ApiResponse<String>

    @GET("jiajia-family/smartAlbum/getSmartAlbumPhotoList")
    suspend fun getSmartAlbumPhotoList(@Query("smartAlbumId") smartAlbumId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>

    /**
     * Takes the album id and also childId, unlike the smart and school photo lists, which take
     * only their album id.
     */
    @GET("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoList")
    suspend fun getScreenagePhotoList(@Query("id") id: String, @Query("childId") childId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>

    /**
     * A school's whole answer is one SchoolAlbumItem, not a list or a page.
     */
    @GET("jiajia-edu/schoolAlbum/getSchoolAlbumList")
    @Headers("Domain-Name: edu")
    suspend fun getSchoolAlbumList(@Query("schoolId") schoolId: String): ApiResponse<SchoolAlbumItem>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/deleteClassAlbum")
    suspend fun deleteClassAlbum(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenagePhoto")
    suspend fun deleteArchiveChildScreenagePhoto(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbumMatch/deleteClassAlbumMatch")
    suspend fun deleteClassAlbumMatch(@Body body: RequestBody): ApiResponse<String>

    /**
     * As with getSchoolAlbumList, one ClassAlbumItem answers for the whole class, with no paging.
     */
    @GET("jiajia-edu/classAlbum/getClassAlbumList")
    @Headers("Domain-Name: edu")
    suspend fun getClassAlbumList(@Query("classId") classId: String): ApiResponse<ClassAlbumItem>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/schoolAlbum/addSchoolAlbum")
    suspend fun addSchoolAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbumPhoto/deleteClassAlbumPhoto")
    suspend fun deleteClassAlbumPhoto(@Body body: RequestBody): ApiResponse<String>

    @POST("jiajia-family/smartAlbum/deleteSmartAlbum")
    suspend fun deleteSmartAlbum(@Body body: RequestBody): ApiResponse<String>

    /**
     * Class album photos come back as AlbumPhotoInfo, the same type as smart album photos, while
     * school album photos use SchoolPhotoInfo.
     */
    @GET("jiajia-edu/classAlbum/getClassAlbumPhotoList")
    @Headers("Domain-Name: edu")
    suspend fun getClassAlbumPhotoList(@Query("albumId") albumId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>

    /**
     * Creating an album, like every write here, returns only an ApiResponse<String>; the new album
     * is not part of the typed result.
     */
    @POST("jiajia-family/smartAlbum/addSmartAlbum")
    suspend fun addSmartAlbum(@Body body: RequestBody): ApiResponse<String>
}
