package com.velritor.commonlibrary.model.entity

import com.teltetra.lychee.http.config.defaults.ResponseBean
import com.teltetra.lychee.http.config.defaults.e_2
import com.teltetra.lychee.http.core.f_2

/**
 * 下载信息通过 attachDownloadInfo 附加到 [downloadInfo]
 */
class DownloadBean(status : Int = 10000) : ResponseBean(), e_2 {


    /**
     * Defaults to 10000 unless the constructor passes another status.
     */
    override var status: Int = status

    var downloadInfo: f_2.a_2? = null

    /**
     * Replaces any earlier info; downloadInfo stays null until this is called.
     */
    override fun attachDownloadInfo(info: f_2.a_2) {
        downloadInfo = info
    }


}
