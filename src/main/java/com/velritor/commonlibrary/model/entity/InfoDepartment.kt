/*
 * Department id and name pair, made Parcelable by @Parcelize.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoDepartment(
    val departmentId: String,
    val departmentName: String
):Parcelable {
}
