package api

import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.message.MessageItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The message endpoints of the message module: one message (read on the server once fetched) and
 * the answers to a join request it carries.
 */
interface MessageApi {
    @GET("jiajia/message/getMessage")
    suspend fun getMessage(@Query("id") id: String): ApiResponse<MessageItem>

    @POST("jiajia/message/approveJoin")
    suspend fun approveJoin(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia/message/messageAccept")
    suspend fun messageAccept(@Body body: RequestBody): ApiResponse<Any>

    @POST("jiajia/message/messageRefuse")
    suspend fun messageRefuse(@Body body: RequestBody): ApiResponse<Any>
}
