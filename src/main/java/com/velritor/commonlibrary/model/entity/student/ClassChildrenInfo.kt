/*
 * Child record that can be passed between Android components through a Parcel. writeToParcel
 * writes all ten constructor fields as strings, and CREATOR reads them back positionally in the
 * same order. Reordering, adding or removing a field therefore needs matching edits in both
 * places. The no property is derived and not written to the parcel.
 */
package com.velritor.commonlibrary.model.entity.student

import android.os.Parcel
import android.os.Parcelable

data class ClassChildrenInfo(
    val childId: String = "",
    val className: String ="",
    val name: String ="",
    var proFile: String?,
    val schoolId: String = "",
    val schoolName: String ="",
    val studentNo: String? = null,
    val gradeName: String ="",
    val updateArchiveTime: String?,
    var gender: String? = null
) : Parcelable {
    /**
     * Falls back to a fixed placeholder text when studentNo is null.
     */
    val no: String
        get() = studentNo ?: "暂无"

    /**
     * The order here must match the read order in createFromParcel, since parcel values carry no
     * field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeString(className)
        parcel.writeString(name)
        parcel.writeString(proFile)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(studentNo)
        parcel.writeString(gradeName)
        parcel.writeString(updateArchiveTime)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassChildrenInfo> {
        override fun createFromParcel(parcel: Parcel): ClassChildrenInfo {
            // Non-null properties are asserted with !!, so a parcel with a missing or null string
            // in those positions throws during reading.
            return ClassChildrenInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClassChildrenInfo?> {
            // The array starts with null slots, which the framework fills when unparcelling
            // arrays.
            return arrayOfNulls(size)
        }
    }
}
