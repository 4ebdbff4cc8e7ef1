package com.teltetra.lychee.http.config.defaults

import com.google.gson.annotations.SerializedName

/**
 * Base of the transfer layer's response beans: the status of the response, read from the
 * server's "code" (200 is success), and its message.
 */
open class ResponseBean {
    @field:SerializedName("code")
    open var status: Int = 0

    var message: String? = null
}
