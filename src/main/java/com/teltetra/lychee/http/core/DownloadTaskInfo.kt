package com.teltetra.lychee.http.core

import com.teltetra.lychee.http.config.defaults.DownloadInfoAttacher
import okhttp3.ResponseBody
import java.util.WeakHashMap

/**
 * What the transfer layer knows of a download.
 */
class DownloadTaskInfo {
    /**
     * The download a response belongs to, attached to it through DownloadInfoAttacher: the body
     * still to be read into the file.
     */
    class DownloadInfo(val body: ResponseBody)

    companion object {
        /** The infos attached to response models whose bodies no callback has taken yet. */
        private val pending = WeakHashMap<DownloadInfoAttacher, DownloadInfo>()

        @JvmStatic
        fun attach(model: DownloadInfoAttacher, body: ResponseBody): DownloadInfoAttacher {
            val info = DownloadInfo(body)
            model.attachDownloadInfo(info)
            synchronized(pending) { pending[model] = info }
            return model
        }

        /** The info attached to [model], handed over once. */
        @JvmStatic
        fun take(model: Any?): DownloadInfo? = synchronized(pending) { pending.remove(model) }
    }
}
