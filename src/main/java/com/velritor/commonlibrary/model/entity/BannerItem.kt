/*
 * Holds one home-page carousel entry and presents it to the XBanner library through
 * BaseBannerInfo. Only title and coverUrl feed the banner.
 */
package com.velritor.commonlibrary.model.entity

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 用于适配所有首页轮播图数据模型
 */
data class BannerItem(
    val cover: String? = null,
    val coverUrl: String,
    val createTime: String? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    val endTime: String? = null,

    val id: String? = null,
    val locationCode: String? = null,
    val sort: Int? = null,
    val startTime: String? = null,

    val targetType: Int = 0,
    val targetUrl: String? = null,
    val title: String,
    val updateTime: String? = null,
) : BaseBannerInfo {
    override fun getXBannerTitle(): String = title
    /**
     * The image comes from the non-null coverUrl, not the nullable cover, so the banner always
     * gets a value.
     */
    override fun getXBannerUrl(): Any = coverUrl
}
