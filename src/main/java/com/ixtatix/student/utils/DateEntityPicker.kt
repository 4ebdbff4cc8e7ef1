/*
 * Turns an optional date string into a DateEntity and hands it to the callback along with two
 * strings built through PickerUtil.
 */
package com.ixtatix.student.utils

import app.common.DateUtil
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.velritor.commonlibrary.utils.PickerUtil

object DateEntityPicker {

    fun pickDate(
        date: String?,
        dayEntity: (dateEntity: DateEntity, month: String, textMonth: String) -> Unit,
    ) {
        val entity: DateEntity
        if (date.isNullOrEmpty()) {
            entity = DateEntity.k()
        } else {
            val tempDate = DateUtil.string2Date(date)
            entity = DateEntity.i(tempDate)
        }
        // The second argument joins the c() and b() values, formatted by format2Digits, with a
        // hyphen; the third repeats the b() part alone.
        dayEntity(
            entity,
            "${with(PickerUtil) { entity.c().format2Digits() }}-${with(PickerUtil) { entity.b().format2Digits() }}",
            with(PickerUtil) { entity.b().format2Digits() }
        )
    }
}
