/*
 * Response envelope for the network library's BaseResponse: success means code 200, and a null
 * message is reported as an empty string.
 */
package com.velritor.commonlibrary.model

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 统一网络请求响应结构
 * 网络数据都用{"code":200,"data":{...},"message":"网络请求成功"}
 * 根据实际响应结构定义
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String?,
    val data: T,
) : BaseResponse<T>() {
    override fun getResponseCode(): Int = code
    override fun getResponseData(): T = data
    override fun getResponseMsg(): String = message ?: ""
    override fun isSucces(): Boolean = code == 200
}
