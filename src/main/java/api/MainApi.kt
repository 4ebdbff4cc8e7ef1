package api

import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.AccessToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The login endpoints of the main module.
 */
interface MainApi {
    /**
     * Logs in with the phone number and the SMS code the server sent to it.
     */
    @POST("jiajia/login/mobile")
    suspend fun login(@Body body: RequestBody): ApiResponse<AccessToken>
}
