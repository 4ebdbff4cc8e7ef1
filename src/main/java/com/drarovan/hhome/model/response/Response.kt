package com.drarovan.hhome.model.response

/** The family app server's answer: code 200 with data, or another code with the reason in message. */
data class Response<T>(val code: Int = 0, val message: String? = null, val data: T? = null)
