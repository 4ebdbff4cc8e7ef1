/*
 * Describes the organization module's HTTP calls as a Retrofit interface, one request per suspend
 * method. Lookups are GETs whose @Query or @QueryMap values become the query string. Changes are
 * POSTs that send a RequestBody the caller has built, which Retrofit passes on without conversion.
 * The school lookups narrow step by step: grades take a schoolId, and classes take the schoolId
 * plus classType and grade. The methods keep no state of their own.
 */
package api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ChildAndParentData
import com.velritor.commonlibrary.model.entity.organization.ChildrenData
import com.velritor.commonlibrary.model.entity.organization.ClassIdSchoolName
import com.velritor.commonlibrary.model.entity.organization.ClassItem
import com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem
import com.velritor.commonlibrary.model.entity.organization.FamilyRelationItem
import com.velritor.commonlibrary.model.entity.organization.FamilySearchItem
import com.velritor.commonlibrary.model.entity.organization.FamilyUndockInfo
import com.velritor.commonlibrary.model.entity.organization.GradeItem
import com.velritor.commonlibrary.model.entity.organization.ParentAdminItem
import com.velritor.commonlibrary.model.entity.organization.ParentNoAdminItem
import com.velritor.commonlibrary.model.entity.organization.SchoolItem
import com.velritor.commonlibrary.model.entity.organization.SearchParentItem
import com.velritor.commonlibrary.model.entity.organization.SubjectItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The class and family endpoints of the organization module. Class (jiajia-edu) paths go to the
 * school's server through "Domain-Name: edu"; family (jiajia-family) paths to the app's own.
 */
interface OrganizationApi {
    // ---- classes

    /** The class and school a class code stands for. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/jiajiaClass/getClassIdSchoolName")
    suspend fun getClassIdSchoolName(@Query("classId") classId: String): ApiResponse<ClassIdSchoolName>

    /**
     * It takes no parameters and has no paging, so a single reply carries the whole list.
     */
    @GET("jiajia-edu/school/getSchoolList")
    suspend fun getSchoolList(): ApiResponse<ArrayList<SchoolItem>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/grade/getGradeList")
    suspend fun getGradeList(@Query("schoolId") schoolId: String): ApiResponse<ArrayList<GradeItem>>

    /**
     * Each parameter is a non-null String, so all three keys are sent on every call. An empty
     * grade goes out as grade= and is not left off.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/jiajiaClass/getClassList")
    suspend fun getClassList(@Query("schoolId") schoolId: String, @Query("classType") classType: String, @Query("grade") grade: String): ApiResponse<ArrayList<ClassItem>>

    /** Puts a child of the user's family into a class. */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/addToClass")
    suspend fun addToClass(@Body body: RequestBody): ApiResponse<Any>

    /**
     * This has the same path and header as HomeService.loginForEdu, so a change to the endpoint
     * belongs in both.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/loginForEdu")
    suspend fun loginForEdu(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/jiajiaClass/getClassSetInfo")
    suspend fun getClassSetInfo(@Query("classId") classId: String): ApiResponse<ClassSetInfoData>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/updateClassLogo")
    suspend fun updateClassLogo(@Body body: RequestBody): ApiResponse<Any>

    /**
     * The admin lookup takes only the classId, while getNotAdminList below takes whatever keys the
     * caller puts in its map.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classAdmin/getAdminList")
    suspend fun getAdminList(@Query("classId") classId: String): ApiResponse<ArrayList<ParentAdminItem>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classAdmin/getNotAdminList")
    suspend fun getNotAdminList(@QueryMap map: Map<String, String>): ApiResponse<ArrayList<ParentNoAdminItem>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAdmin/addAdmin")
    suspend fun addAdmin(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAdmin/removeAdmin")
    suspend fun removeAdmin(@Body body: RequestBody): ApiResponse<Any>

    /**
     * No pageNum or pageSize is sent, yet the reply is read as an ApiPagerResponse, so callers
     * must unwrap the page to reach the teacher list.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classTeacher/getClassTeachers")
    suspend fun getClassTeachers(@Query("classId") classId: String): ApiResponse<ApiPagerResponse<ArrayList<ClassTeachersItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classTeacher/deleteClassTeacher")
    suspend fun deleteClassTeacher(@Body body: RequestBody): ApiResponse<Any>

    /** The subjects of a school. */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/subject/getList")
    suspend fun getList(@Query("schoolId") schoolId: String): ApiResponse<ArrayList<SubjectItem>>

    /**
     * This one sits under classTeacher. StudentApi.updateStudentSubject posts to
     * archiveStudent/updateSubject, which is a different endpoint.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classTeacher/updateSubject")
    suspend fun updateSubject(@Body body: RequestBody): ApiResponse<Any>

    /**
     * This returns one class's children as a plain list. getChildAndParentList below adds a
     * childId to reach one child's parents.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classChild/getChildrenList")
    suspend fun getChildrenList(@Query("classId") classId: String): ApiResponse<ArrayList<ChildrenData>>

    /**
     * It needs both the classId and the childId, and returns one ChildAndParentData rather than a
     * list.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classChild/getChildAndParentList")
    suspend fun getChildAndParentList(@Query("classId") classId: String, @Query("childId") childId: String): ApiResponse<ChildAndParentData>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classChild/removeParent")
    suspend fun removeParent(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classChild/sendJoinClassMessage")
    suspend fun sendJoinClassMessage(@Body body: RequestBody): ApiResponse<Any>

    // ---- families

    @GET("jiajia-family/family/searchParents")
    suspend fun searchParents(@Query("nameOrMobile") nameOrMobile: String): ApiResponse<ArrayList<SearchParentItem>>

    /**
     * The results are paged by pageNum and pageSize. familyName is non-null, so it is sent on
     * every call, whether it is empty or not.
     */
    @GET("jiajia-family/family/getUserList")
    suspend fun getUserList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("familyName") familyName: String): ApiResponse<ApiPagerResponse<ArrayList<SearchParentItem>>>

    /**
     * Only key is sent, but the reply still comes wrapped in a paging type.
     */
    @GET("jiajia-family/family/searchFamily")
    suspend fun searchFamily(@Query("key") key: String): ApiResponse<ApiPagerResponse<ArrayList<FamilySearchItem>>>

    @POST("jiajia-family/family/inviteJoinData")
    suspend fun inviteJoinData(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia-family/family/joinFamily")
    suspend fun joinFamily(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia-family/family/updateFamily")
    suspend fun updateFamily(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia-family/family/transferMaster")
    suspend fun transferMaster(@Body body: RequestBody): ApiResponse<Any>

    /**
     * It takes a String map like getNotAdminList, so the same rules hold: each entry becomes a
     * query parameter, and null entries are refused.
     */
    @GET("jiajia-family/family/getFamilyMembers")
    suspend fun getFamilyMembers(@QueryMap map: Map<String, String>): ApiResponse<ArrayList<FamilyUndockInfo>>

    @POST("jiajia-family/family/deleteMembers")
    suspend fun deleteMembers(@Body body: RequestBody): ApiResponse<Any>

    /**
     * It takes no parameters, yet the reply is paged like the one from searchFamily.
     */
    @GET("jiajia-family/family/getFamilyRelations")
    suspend fun getFamilyRelations(): ApiResponse<ApiPagerResponse<ArrayList<FamilyRelationItem>>>

    @POST("jiajia-family/family/updateRelation")
    suspend fun updateRelation(@Body body: RequestBody): ApiResponse<Any>

    /** Adds (no childId) or edits a child of the user's family. */
    @POST("jiajia-family/child/updateChildByFamily")
    suspend fun updateChildByFamily(@Body body: RequestBody): ApiResponse<Any>

    /**
     * This posts to child/updateChild, a separate path from updateChildByFamily above.
     */
    @POST("jiajia-family/child/updateChild")
    suspend fun updateChild(@Body body: RequestBody): ApiResponse<Any>

    /** Moves a child to another follower (followId). */
    @POST("jiajia-family/child/updateFollow")
    suspend fun updateFollow(@Body body: RequestBody): ApiResponse<Any>
}
