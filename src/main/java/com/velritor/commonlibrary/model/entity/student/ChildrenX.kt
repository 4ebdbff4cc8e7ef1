/*
 * Subject entry whose label is formatted for display beside an editable value.
 */
package com.velritor.commonlibrary.model.entity.student

data class ChildrenX(
    val id: String = "",
    val level: Int? = null,
    val subjectName: String,
    var value: String
) {
    val subject: String
        get() {
            return if (subjectName.length > 3) {
                "$subjectName："
            } else {
                "${subjectName.replace("", "      ").trim()}："
            }
        }
}
