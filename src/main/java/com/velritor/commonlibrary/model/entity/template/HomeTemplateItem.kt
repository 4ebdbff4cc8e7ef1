/*
 * Models a home template card whose collected flag, counts and cover list are mutable vars;
 * getUrlList resolves the cover URLs.
 */
package com.velritor.commonlibrary.model.entity.template

data class HomeTemplateItem(
    val cover: String,
    val covers: String? = null,
    val coverUrl: String,
    val create_time: String?,
    val id: String,
    val school_id: Int,
    val title: String,
    val type: Int,
    val type_name: String,
    var isCollectioned: Boolean,
    var usedCount: Int,
    val content: String?,
    var collectionCount: Int,
    var coverUrlList: ArrayList<String>? = null
) {
    /** Falls back to a single-entry list holding [coverUrl] when no cover URLs are set. */
    fun getUrlList(): ArrayList<String> {
        // Null and empty both trigger the fallback, so an empty list that was set explicitly is
        // replaced as well.
        if (coverUrlList.isNullOrEmpty()) {
            coverUrlList = ArrayList()
            coverUrlList!!.add(coverUrl)
        }
        // The fallback is stored back into coverUrlList, so later calls return that same list
        // object.
        return coverUrlList!!
    }
}
