/*
 * Pairs a reassignable, nullable list of SchoolChildren with a string.
 */
package com.velritor.commonlibrary.model.entity.organization

data class SchoolItem (
    var school:List<SchoolChildren>?,
    var str:String
)
