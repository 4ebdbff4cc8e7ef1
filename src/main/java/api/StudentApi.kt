package api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.model.entity.student.StudentHonourItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The student archive endpoints: the user's children, and each child's base records and honours.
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
}
