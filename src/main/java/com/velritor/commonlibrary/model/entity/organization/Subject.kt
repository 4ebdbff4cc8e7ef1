/*
 * Wraps a single subject id string as a data class.
 */
package com.velritor.commonlibrary.model.entity.organization

data class Subject(
    val subjectId:String
)
