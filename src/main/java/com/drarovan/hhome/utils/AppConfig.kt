package com.drarovan.hhome.utils

/** The family app's fixed settings. */
object AppConfig {
    /** The page a share of the app opens. */
    val shareUrl = Urls.BASE_URL + Urls.SHARE_APP

    /** The page a share of the dynamic opens. */
    fun getShareUrl(dynamicId: String): String = "$shareUrl?dynamicId=$dynamicId"
}
