/*
 * Groups honour items under one time value, with a mutable isShow flag defaulting to false.
 */
package com.velritor.commonlibrary.model.entity.student

data class HonourList1(
    val list: List<HonourItem>,
    val time: String,
    var isShow: Boolean=false

)
