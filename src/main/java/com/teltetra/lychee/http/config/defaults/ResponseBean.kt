package com.teltetra.lychee.http.config.defaults

/**
 * Base of the transfer layer's response beans: the status of the response.
 */
open class ResponseBean {
    open var status: Int = 0
}
