package com.velritor.commonlibrary.model.entity

import com.teltetra.lychee.http.config.defaults.ResponseBean

/**
 * A response of the transfer layer that carries data, such as an uploaded file's result.
 */
class ResultBean<T> : ResponseBean() {
    var data: T? = null
}
