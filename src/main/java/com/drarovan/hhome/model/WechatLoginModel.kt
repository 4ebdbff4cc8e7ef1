package com.drarovan.hhome.model

/** WeChat's answer to a sign-in request, posted on EventBus: success and the authorisation code. */
data class WechatLoginModel(val success: Boolean, val code: String? = null)
