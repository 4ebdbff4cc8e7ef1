package api;

import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.AccessToken;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login endpoints of the main module. Each method is a Kotlin suspend function seen from
 * Java: the result arrives through the trailing Continuation.
 */
public interface MainApi {
    /**
     * Logs in with the phone number and the SMS code the server sent to it.
     */
    @POST("jiajia/login/mobile")
    Object login(@Body RequestBody body, Continuation<? super ApiResponse<AccessToken>> continuation);
}
