package com.velritor.commonlibrary.model.entity

import banner.BannerEntity

data class BannerData(
    val coverUrl: String,
    val title: String
) : BannerEntity {

    override fun getXBannerTitle(): String {
        return title
    }

    /**
     * Lacks override, so code holding only a BannerEntity cannot call this.
     */
    fun getXBannerUrl(): Any {
        return coverUrl
    }
}
