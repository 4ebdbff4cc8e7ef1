/*
 * Derives a cover image URL from a media URL. It drops the query, removes the last three
 * characters and appends jpg, but only for URLs judged to be video.
 */
package com.velritor.commonlibrary.utils

import com.luck.picture.lib.config.PictureMimeType

object UrlUtils {
    fun getCoverUrl(url: String): String {
        return if (isVideoUrl(url)) {
            if (url.length > 3) {
                val u = url.split("?")
                // For "a/b.mp4?t=1", the query is dropped to give "a/b.mp4", its last three
                // characters are removed and jpg is appended, giving "a/b.jpg".
                u[0].subSequence(0, u[0].length - 3).toString() + "jpg"
            } else {
                url
            }
        } else {
            url
        }
    }
    fun getCoverUrlByType(type:String?,imgUrl: String): String {
        // The type must equal "Video" exactly; any other value, or null, returns imgUrl unchanged.
        return  if(type=="Video"){
            if (imgUrl.length > 3) {
                val u = imgUrl.split("?")
                u[0].subSequence(0, u[0].length - 3).toString() + "jpg"
            } else {
                imgUrl
            }
        }else{
            imgUrl
        }
    }

    /**
     * 判断是否是视频喔
     *
     * @param url
     * @return
     */
    fun isVideoUrl(url: String): Boolean {
        return PictureMimeType.isUrlHasVideo(url)
    }
}
