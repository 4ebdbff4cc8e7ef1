// Stand-in for JetpackMvvm's AppException: a failed request as a code and a message fit to show the user.
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * [errCode] is the server's code for an answer it marked as failed, the HTTP status for an HTTP
 * error, or one of the negative codes below for a failure on this side.
 */
class AppException(val errCode: Int, error: String?, cause: Throwable? = null) : Exception(error, cause) {
    val errorMsg: String = error ?: ""
}

private const val UNKNOWN = -1
private const val PARSE_ERROR = -2
private const val NETWORK_ERROR = -3
private const val TIMEOUT_ERROR = -4
private const val SSL_ERROR = -5

/** The AppException a failure while requesting stands for. */
internal fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> AppException(code(), "网络请求失败(${code()})", this)
    is JsonParseException, is JSONException, is ParseException -> AppException(PARSE_ERROR, "数据解析失败", this)
    is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时", this)
    is UnknownHostException, is ConnectException -> AppException(NETWORK_ERROR, "网络连接失败", this)
    is SSLException -> AppException(SSL_ERROR, "证书验证失败", this)
    else -> AppException(UNKNOWN, message ?: javaClass.simpleName, this)
}
