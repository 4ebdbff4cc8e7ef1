/*
 * Child in a class; isAdd and isSub start false and, like gender, can change after construction.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ClassChildren(
        val name: String,
        val proFile: String?,
        var isAdd : Boolean=false,
        var isSub : Boolean=false,
        val childId: String? = "",
        var gender: String? = "1"
)
