package com.teltetra.lychee.http.core

/**
 * What the transfer layer knows of a download.
 */
class DownloadTaskInfo {
    /**
     * The download a response belongs to, attached to it through DownloadInfoAttacher.
     */
    class DownloadInfo
}
