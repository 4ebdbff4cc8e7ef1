/*
 * Carries eleven non-null strings describing a school, a class, a grade and a real name, and lets
 * Android pass them through a Parcel. writeToParcel writes every field as a string in declaration
 * order. CREATOR.createFromParcel reads them back positionally in that same order, so both lists
 * must change together whenever a field is added, removed or moved.
 */
package com.velritor.commonlibrary.model.entity.message

import android.os.Parcel
import android.os.Parcelable

data class ParametersSchool(
    val classId: String,
    val className: String,
    val classType: String,
    val classTypeName: String,
    val grade: String,
    val gradeName: String,
    val realName: String,
    val schoolCode: String,
    val schoolId: String,
    val schoolName: String,
    val schoolUrl: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ParametersSchool> {
        /**
         * Each read asserts non-null with !!, so a parcel holding a null string at any position
         * throws NullPointerException instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel) = ParametersSchool(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ParametersSchool?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(classType)
        parcel.writeString(classTypeName)
        parcel.writeString(grade)
        parcel.writeString(gradeName)
        parcel.writeString(realName)
        parcel.writeString(schoolCode)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(schoolUrl)
    }
}
