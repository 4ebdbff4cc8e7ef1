/*
 * Banner item for the XBanner library that hands the library title as the banner title and
 * coverUrl as the banner URL.
 */
package com.velritor.commonlibrary.model.entity

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class BannerData(
    val coverUrl: String,
    val title: String
) : BaseBannerInfo {

    override fun getXBannerTitle(): String {
        return title
    }

    override fun getXBannerUrl(): Any {
        return coverUrl
    }
}
