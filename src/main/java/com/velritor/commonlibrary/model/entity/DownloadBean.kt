/*
 * Response model for downloads: status defaults to 10000, and the DownloadInfoAttacher hook stores
 * task details in downloadInfo.
 */
package com.velritor.commonlibrary.model.entity

import com.teltetra.lychee.http.config.defaults.ResponseBean
import com.teltetra.lychee.http.config.defaults.DownloadInfoAttacher
import com.teltetra.lychee.http.core.DownloadTaskInfo

/**
 * 下载信息通过 attachDownloadInfo 附加到 [downloadInfo]
 */
class DownloadBean(status : Int = 10000) : ResponseBean(), DownloadInfoAttacher {


    override var status: Int = status

    /**
     * Stays null until attachDownloadInfo runs; each later call replaces the value.
     */
    var downloadInfo: DownloadTaskInfo.DownloadInfo? = null

    override fun attachDownloadInfo(info: DownloadTaskInfo.DownloadInfo) {
        downloadInfo = info
    }


}
