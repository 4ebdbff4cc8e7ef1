/*
 * Pairs two honour lists, each held in its own mutable ArrayList.
 */
package com.velritor.commonlibrary.model.entity.student

data class StudentHonourItem(
    val list1:ArrayList<HonourList1>,
    val list2:ArrayList<HonourList2>
)
