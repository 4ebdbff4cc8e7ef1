package com.drarovan.hhome.utils

/** The family app's server (on this machine, the backend stand-in) and the paths of its endpoints. */
object Urls {
    const val BASE_URL = "http://127.0.0.1:18080/"

    const val SMS_SEND = "home/sms/send"
    const val SMS_SEND_EXIST = "home/sms/sendExist"
    const val SMS_CHECK = "home/sms/check"
    const val LOGIN_CODE = "home/login/code"
    const val LOGIN_PASSWORD = "home/login/password"
    const val LOGIN_WECHAT = "home/login/wechat"
    const val LOGIN_ALIPAY = "home/login/alipay"
    const val BIND_MOBILE_WECHAT = "home/login/bindWechat"
    const val BIND_MOBILE_ALIPAY = "home/login/bindAlipay"
    const val LOGOUT = "home/logout"
    const val REPORT = "home/report"
    const val USER_UPDATE = "home/user/update"
    const val USER_PASSWORD = "home/user/password"
    const val USER_RESET_PASSWORD = "home/user/resetPassword"
    const val USER_MOBILE = "home/user/mobile"
    const val USER_BIND_WECHAT = "home/user/bindWechat"
    const val USER_BIND_ALIPAY = "home/user/bindAlipay"
    const val USER_UNBIND_WECHAT = "home/user/unbindWechat"
    const val USER_UNBIND_ALIPAY = "home/user/unbindAlipay"
    const val FEEDBACK = "home/feedback"
    const val FILE_UPLOAD = "home/file/upload"
    const val SHARE_APP = "home/h5/share"
    const val GUIDE = "home/h5/guide"
}
