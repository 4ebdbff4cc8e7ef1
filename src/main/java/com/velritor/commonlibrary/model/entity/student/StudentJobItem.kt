/*
 * Groups job items under a time. The shorter constructor starts with an empty list and a null
 * dayTime.
 */
package com.velritor.commonlibrary.model.entity.student

data class StudentJobItem(
    val list: MutableList<JobItem>,
    val time: String,
    val dayTime: String? = null,
    val isEmpty: Boolean = false
){
    constructor(time:String,empty:Boolean = false):this(ArrayList<JobItem>(), time, null, empty)
}
