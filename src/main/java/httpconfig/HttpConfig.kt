package httpconfig

import android.content.Context
import com.velritor.commonlibrary.R

/**
 * What the transfer layer (uploads and downloads) connects to: the app's server and the
 * timeouts, in seconds.
 */
class HttpConfig(context: Context) {
    val baseUrl: String = context.getString(R.string.base_url)
    val connectTimeout: Long = 30L
    val readTimeout: Long = 30L
    val writeTimeout: Long = 30L
}
