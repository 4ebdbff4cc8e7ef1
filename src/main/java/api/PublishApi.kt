/*
 * Describes the publish screens' HTTP calls as a Retrofit interface, one request per suspend
 * method. Many features come in an edu form and a family form with the same parameters and reply
 * type, told apart only by path and header. The naming is not uniform: getDraftList is the edu
 * form and getFamilyDraftList its family twin, while getMySendListEdu is the edu form of
 * getMySendList. Reads with many filters take a @QueryMap, and writes post a RequestBody built by
 * the caller.
 */
package api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.commonlibrary.model.entity.template.AlbumData
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.model.entity.template.ChildListByDiaryItem
import com.velritor.commonlibrary.model.entity.template.DiaryInfo
import com.velritor.commonlibrary.model.entity.template.FamilyTemplateItem
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.model.entity.template.SignTemplateData
import com.velritor.commonlibrary.model.entity.template.SignTemplateItem
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.velritor.commonlibrary.model.entity.template.TemplateTreeItem
import com.velritor.commonlibrary.model.entity.template.TemplateTypeTreeItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The publish screens' endpoints: dynamics, template pictures (albums), diaries and drafts, tasks,
 * and what the user released. jiajia-edu paths go to the current school's host ("Domain-Name: edu");
 * jiajia-family paths go to the base URL.
 */
interface PublishApi {

    /**
     * Replies here are typed ApiResponse<Any>, while the album and diary writes below use
     * ApiResponse<String>. Retrofit hands the declared type to its converter, so changing it
     * changes how the reply is parsed.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classEvent/addEvent")
    suspend fun addEvent(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/addAlbum")
    suspend fun addAlbum(@Body body: RequestBody): ApiResponse<Any>

    /**
     * getListAlbum below takes the same id and type and returns the same AlbumData; only the path
     * differs.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classAlbum/getAlbum")
    suspend fun getAlbumData(@Query("id") id: String, @Query("type") type: Int): ApiResponse<AlbumData>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/updateAlbum")
    suspend fun updateAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classAlbum/deleteAlbum")
    suspend fun deleteAlbum(@Body body: RequestBody): ApiResponse<String>

    /**
     * This is the family counterpart of deleteAlbum. It has no header, so it goes to the base URL.
     */
    @POST("jiajia-family/childAlbum/deleteAlbum")
    suspend fun deleteChildAlbum(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/diary/addDiary")
    suspend fun addDiary(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/diary/getDiaryInfo")
    suspend fun getDiaryInfo(@Query("id") id: String): ApiResponse<DiaryInfo>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/diary/updateDraft")
    suspend fun updateDraft(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/diary/sendDraft")
    suspend fun sendDraft(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/diary/deleteDiary")
    suspend fun deleteDiary(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/diary/getDraftList")
    suspend fun getDraftList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<MySendItem>>>

    @GET("jiajia-family/diary/getDraftList")
    suspend fun getFamilyDraftList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<MySendItem>>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/diary/updateDraftName")
    suspend fun updateDraftName(@Body body: RequestBody): ApiResponse<Any?>

    @POST("jiajia-family/diary/updateDraftName")
    suspend fun updateFamilyDraftName(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * Int is final, so no wildcard is generated and the annotation changes nothing here. Each
     * entry adds one key=value pair, so a two-entry map adds two query parameters.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/mySend/getList")
    suspend fun getMySendListEdu(@QueryMap map: Map<String, @JvmSuppressWildcards Int>): ApiResponse<ApiPagerResponse<ArrayList<MySendItem>>>

    /**
     * Here the family form has the plain name and the edu form has the Edu suffix, which is the
     * reverse of getDraftList and getFamilyDraftList.
     */
    @GET("jiajia-family/mySend/getList")
    suspend fun getMySendList(@QueryMap map: Map<String, @JvmSuppressWildcards Int>): ApiResponse<ApiPagerResponse<ArrayList<MySendItem>>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/archive/getArchiveByChildList")
    suspend fun getArchiveByChildList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<ArchiveByChildItem>>>

    /**
     * getChildAlbumInfo, getListCooperation and getListTask each take one id and return
     * TaskCooperationInfo, differing only in path.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classAlbum/getChildAlbumInfo")
    suspend fun getChildAlbumInfo(@Query("id") id: String): ApiResponse<TaskCooperationInfo>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classAlbum/getListAlbum")
    suspend fun getListAlbum(@Query("id") id: String, @Query("type") type: Int): ApiResponse<AlbumData>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/taskCooperation/getListCooperation")
    suspend fun getListCooperation(@Query("id") id: String): ApiResponse<TaskCooperationInfo>

    /**
     * The key is diaryId, not the id used by the neighbouring calls, and the reply is a plain
     * list.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/diary/getListDiary")
    suspend fun getListDiary(@Query("diaryId") diaryId: String): ApiResponse<ArrayList<ChildListByDiaryItem>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/task/getListTask")
    suspend fun getListTask(@Query("id") id: String): ApiResponse<TaskCooperationInfo>

    /**
     * It takes pageNum and pageSize but returns a plain list rather than an ApiPagerResponse, so
     * the reply has no paging wrapper to unwrap.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classChild/getRecipientPage")
    suspend fun getRecipientPage(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("schoolId") schoolId: String): ApiResponse<ArrayList<ClassAndChildItem>>

    /**
     * This returns one TemplateTypeTreeItem, the same type that getTeamTypeTree returns, chosen by
     * schoolId and an Int type.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/template/getTemplateTypeTree")
    suspend fun getTemplateTypeTree(@Query("schoolId") schoolId: String, @Query("type") type: Int): ApiResponse<TemplateTypeTreeItem>

    @GET("jiajia-family/template/getFamilyTemplateList")
    suspend fun getFamilyTemplateList(): ApiResponse<ArrayList<FamilyTemplateItem>>

    /**
     * getTemplateChildList, getCollectChildList and their Edu forms all take a free map and return
     * pages of TemplateListItem, so their results share one item type.
     */
    @GET("jiajia-family/template/getTemplateChildList")
    suspend fun getTemplateChildList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/template/getTemplateChildList")
    suspend fun getTemplateChildListEdu(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @GET("jiajia-family/template/getCollectChildList")
    suspend fun getCollectChildList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/template/getCollectChildList")
    suspend fun getCollectChildListEdu(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @POST("jiajia-family/template/updateTemplateTitle")
    suspend fun updateTemplateTitle(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/template/updateTemplateTitle")
    suspend fun updateTemplateTitleEdu(@Body body: RequestBody): ApiResponse<Any>

    /**
     * It shares its name with HomeService.getTemplateList but reads signTemplate/getTemplateList
     * by schoolId. It returns TemplateTreeItem, not a page of TemplateListItem.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/signTemplate/getTemplateList")
    suspend fun getTemplateList(@Query("schoolId") schoolId: String): ApiResponse<ArrayList<TemplateTreeItem>>

    /**
     * This lists the templates for one templateTypeId within a school. getSignTemplate below
     * fetches a single one by id as SignTemplateData.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/signTemplate/getSignTemplates")
    suspend fun getSignTemplates(@Query("schoolId") schoolId: String, @Query("templateTypeId") templateTypeId: String): ApiResponse<ArrayList<SignTemplateItem>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/signTemplate/getSignTemplate")
    suspend fun getSignTemplate(@Query("id") id: String): ApiResponse<SignTemplateData>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/teamTemplate/getTeamTypeTree")
    suspend fun getTeamTypeTree(@Query("schoolId") schoolId: String, @Query("type") type: Int): ApiResponse<TemplateTypeTreeItem>

    /**
     * Team templates and collected team templates take the same free map and return pages of
     * TeamTemplateItem.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/teamTemplate/getTeamTemplates")
    suspend fun getTeamTemplates(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TeamTemplateItem>>>

    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/teamTemplate/getCollectedTeamTemplates")
    suspend fun getCollectedTeamTemplates(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiPagerResponse<ArrayList<TeamTemplateItem>>>

    /**
     * This returns one TeamTemplateItem, the same type as each entry of the two pages above.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/teamTemplate/getTeamTemplate")
    suspend fun getTeamTemplate(@Query("id") id: String): ApiResponse<TeamTemplateItem>
}
