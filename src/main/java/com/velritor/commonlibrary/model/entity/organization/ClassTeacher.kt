/*
 * Teacher in a class; userId and proFile may be null, and gender is mutable.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ClassTeacher(
        val name: String,
        val proFile: String?,
        val userId: String?,
        var gender: String? = "1"
)
