package api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.student.StudentImgYearItem
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.velritor.commonlibrary.model.entity.student.StudentHonourItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The student archive endpoints: the user's children, and each child's base records, honours,
 * jobs, health records and subject records.
 */
interface StudentApi {
    /** The children of the signed-in user's families. */
    @GET("jiajia-family/familyChild/getMyChildList")
    suspend fun getChildList(): ApiResponse<ArrayList<MyChildItem>>

    /** The user's other children, all but [childId]. */
    @GET("jiajia-family/familyChild/getOtherChildList")
    suspend fun getOtherChildList(@Query("childId") childId: String): ApiResponse<ArrayList<MyChildItem>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/addStudentBase")
    suspend fun addStudentBase(@Body body: RequestBody): ApiResponse<Any?>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getStudentBase")
    suspend fun getStudentBase(@Query("classId") classId: String, @Query("childId") childId: String): ApiResponse<StudentBaseListItem>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getStudentBaseList")
    suspend fun getStudentBaseList(
        @Query("classId") classId: String, @Query("childId") childId: String,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<StudentBaseListItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/addClassHonour")
    suspend fun addClassHonour(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia-family/archiveChild/addTemplateHonour")
    suspend fun addTemplateHonour(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getHonourList")
    suspend fun getHonourList(
        @Query("classId") classId: String, @Query("childId") childId: String,
        @Query("startYear") startYear: String?, @Query("endYear") endYear: String?
    ): ApiResponse<StudentHonourItem>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteHonour")
    suspend fun deleteHonour(@Body body: RequestBody): ApiResponse<Any>

    /** The child's growth record (every archive entry), a page at a time; yearMonth "yyyy-MM" narrows it. */
    @GET("jiajia-family/archiveChild/getArchiveByChild")
    suspend fun getStudentArchive(@QueryMap map: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<ArchiveByChildItem>>>

    @POST("jiajia-family/archiveChild/deleteArchive")
    suspend fun archiveDelete(@Body body: RequestBody): ApiResponse<Any>

    /** The family archive's honours, as [getHonourList] without the class. */
    @GET("jiajia-family/archiveChild/getHonourList")
    suspend fun getHonours(
        @Query("childId") childId: String,
        @Query("startYear") startYear: String?, @Query("endYear") endYear: String?
    ): ApiResponse<StudentHonourItem>

    /** The child's photos of a month ("yyyy-MM"; all when null), newest first. */
    @GET("jiajia-family/archiveChild/getImgList")
    suspend fun getList(@Query("childId") childId: String, @Query("time") time: String?): ApiResponse<ArrayList<AlbumPhotoInfo>>

    /** The years the child has photos in, each with its newest photo. */
    @GET("jiajia-family/archiveChild/getImgYear")
    suspend fun getImgYear(@Query("childId") childId: String): ApiResponse<ArrayList<StudentImgYearItem>>

    /** The child's family albums. */
    @GET("jiajia-family/archiveChild/getImageClass")
    suspend fun getImageClass(@Query("childId") childId: String): ApiResponse<ArrayList<ClassAlbumVo>>

    /** The child's class's albums. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getClassAlbum")
    suspend fun getClassAlbum(@Query("classId") classId: String, @Query("childId") childId: String): ApiResponse<ClassAlbumItem>

    /** The years the child has class-album photos in, each with its newest photo. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getImgYear")
    suspend fun getImgYear(@Query("schoolId") schoolId: String, @Query("childId") childId: String): ApiResponse<ArrayList<StudentImgYearItem>>

    /** The child's class-album photos of a month ("yyyy-MM"; all when null), newest first. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getAlbumPhotos")
    suspend fun getAlbumPhotos(
        @Query("classId") classId: String, @Query("childId") childId: String, @Query("time") time: String?
    ): ApiResponse<ArrayList<AlbumPhotoInfo>>
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/addStudentJob")
    suspend fun addStudentJob(@Body body: RequestBody): ApiResponse<Any>

    /** The child's jobs grouped by school term (years between startYear and endYear when given). */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getJobList")
    suspend fun listJobs(
        @Query("classId") classId: String, @Query("childId") childId: String,
        @Query("startYear") startYear: String?, @Query("endYear") endYear: String?
    ): ApiResponse<ArrayList<StudentJobItem>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteJob")
    suspend fun deleteJobs(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/addHealth")
    suspend fun addHealth(@Body body: RequestBody): ApiResponse<Any>

    /** A blank health record for the child: the class and the fields to fill in. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getHealth")
    suspend fun getHealth(@Query("classId") classId: String, @Query("childId") childId: String): ApiResponse<StudentHealthListItem>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/updateHealth")
    suspend fun updateHealth(@Body body: RequestBody): ApiResponse<Any>

    /** The child's health records, a page at a time; month is "yyyy-MM" or empty for all. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getHealthList")
    suspend fun getHealthList(
        @Query("classId") classId: String, @Query("childId") childId: String, @Query("month") month: String,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<StudentHealthListItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteHealth")
    suspend fun deleteHealth(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/updateSubject")
    suspend fun updateStudentSubject(@Body body: RequestBody): ApiResponse<Any>

    /** The child's subject records, a page at a time; month is "yyyy-MM" or empty for all. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archiveStudent/getSubjectList")
    suspend fun listSubjects(
        @Query("classId") classId: String, @Query("childId") childId: String, @Query("month") month: String,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<StudentSubjectItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/archiveStudent/deleteSubject")
    suspend fun deleteSubjects(@Body body: RequestBody): ApiResponse<Any>

    /** The dynamics of the child's class, a page at a time; time "yyyy-MM" narrows them to a month. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classEvent/getStudentEventList")
    suspend fun getDynamicList(@QueryMap map: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<DynamicListItem>>>
}
