/*
 * Retrofit turns each suspend method into one HTTP call: the GET methods put their arguments in
 * the query string, the POST methods send a request body the caller builds, and each reply is
 * parsed into an ApiResponse. The list calls wrap their items in a paged ApiPagerResponse, while
 * the writes return ApiResponse<Any> with no typed payload. The methods share no state and can be
 * called in any order.
 */
package app.api

import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The dynamic module's endpoints on the school's server ("edu" domain): class and school dynamics
 * a page at a time, their comments, and the topics (tags) a dynamic can carry.
 */
interface DynamicApiService {
    /**
     * Each map entry becomes its own query parameter, so the caller chooses the paging and filter
     * keys; every endpoint here carries the same Domain-Name header, and a new one needs it to be
     * tagged alike.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classEvent/getEventList")
    suspend fun getDynamicList(@QueryMap query: HashMap<String, String>): ApiResponse<ApiPagerResponse<ArrayList<DynamicListItem>>>

    /**
     * Fetches the comments of one dynamic a page at a time; pageNum and pageSize go to the server
     * unchanged.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classEvent/getEventDiscuss")
    suspend fun getEventDiscuss(
        @Query("eventId") eventId: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<DynamicCommentItem>>>

    /**
     * The interface fixes neither the fields nor the media type of the body; both come from the
     * RequestBody the caller builds.
     */
    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classEvent/updateDiscuss")
    suspend fun updateDiscuss(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classEvent/deleteDiscuss")
    suspend fun deleteDiscuss(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classEvent/addTag")
    suspend fun addTag(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: edu")
    @POST("jiajia-edu/classEvent/updateTag")
    suspend fun updateTag(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Replies in the same shape as getDynamicList, so one list item type serves both; the filter
     * goes in the map.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classEvent/getEventListByTag")
    suspend fun getEventListByTag(@QueryMap query: HashMap<String, String>): ApiResponse<ApiPagerResponse<ArrayList<DynamicListItem>>>

    /**
     * Takes the tag id as text, unlike getEventDiscuss, which takes a Long eventId.
     */
    @Headers("Domain-Name: edu")
    @GET("jiajia-edu/classEvent/getTag")
    suspend fun getTagData(@Query("id") id: String): ApiResponse<TagItem>
}
