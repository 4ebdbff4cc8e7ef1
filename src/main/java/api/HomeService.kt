/*
 * Describes the home tab's HTTP calls as a Retrofit interface. Retrofit builds one request per
 * method from its path, query and header annotations, and each suspend call returns once the reply
 * is parsed into the declared ApiResponse type. The methods keep no state and need no call order.
 */
package api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.BannerItem
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.model.entity.template.HomeTemplateItem
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.velritor.commonlibrary.model.entity.template.TemplateTypeInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The home tab's endpoints: banners, family templates, search, the school login and profile
 * photos. jiajia-edu paths go to the child's school ("Domain-Name: edu").
 */
interface HomeService {

    @GET("jiajia-family/banner/getBannerList")
    suspend fun getBannerList(@Query("pageNum") page: Int, @Query("pageSize") pageSize: Int, @Query("locationCode") locationCode: String): ApiResponse<ApiPagerResponse<ArrayList<BannerItem>>>

    /**
     * OrganizationApi declares the same call with the same path and header, so keep the two in
     * step.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/jiajiaClass/loginForEdu")
    suspend fun loginForEdu(@Body body: RequestBody): ApiResponse<Any>

    @GET("jiajia-family/template/getTemplateTypes")
    suspend fun getTemplateTypes(): ApiResponse<ArrayList<TemplateTypeInfo>>

    @GET("jiajia-family/template/getTemplateList")
    suspend fun getTemplateList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @GET("jiajia-family/template/getTemplateListByType")
    suspend fun getTemplateListByType(@Query("typeId") typeId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<ArrayList<TemplateListItem>>>

    @GET("jiajia-family/template/searchTemplates")
    suspend fun searchTemplates(@QueryMap params: HashMap<String, Any>): ApiResponse<ApiPagerResponse<ArrayList<HomeTemplateItem>>>

    @GET("jiajia-family/child/searchChildren")
    suspend fun searchChildren(@Query("name") name: String): ApiResponse<ArrayList<MyChildItem>>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/student/updateStudentProfile")
    suspend fun updateStudentProfile(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia-family/child/updateChildProfile")
    suspend fun updateChildProfile(@Body body: RequestBody): ApiResponse<Any>
}
