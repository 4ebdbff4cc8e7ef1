/*
 * An unchecked exception that carries an optional numeric error code and an optional raw Response
 * next to the usual message; both can only be set through its constructors.
 */
package com.drarovan.hhome.exception

import com.drarovan.hhome.model.response.Response

class APIException : RuntimeException {

    /**
     * Starts at 0, but every constructor overwrites it, so a null argument leaves it null.
     */
    var errorCode: Int? = 0
        private set

    var rawData: Response<*>? = null
        private set

    constructor(errorCode: Int?) : super() {
        this.errorCode = errorCode
    }

    constructor(errorCode: Int?, rawData: Response<*>?) : super() {
        this.errorCode = errorCode
        this.rawData = rawData
    }

    constructor(errorCode: Int?, message: String?, rawData: Response<*>?) : super(message) {
        this.errorCode = errorCode
        this.rawData = rawData
    }

    constructor(errorCode: Int?, detailMessage: String?) : super(detailMessage) {
        this.errorCode = errorCode
    }
}
