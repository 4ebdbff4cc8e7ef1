/*
 * Describes one child entry with class, school, student number and image details, and serializes
 * it to and from a Parcel. writeToParcel writes all fourteen fields in declaration order, using
 * writeInt for gender and studentNo and writeString for the rest. CREATOR.createFromParcel reads
 * them back in the same order with matching types. classId and className are var, so they can be
 * reassigned after construction.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcel
import android.os.Parcelable

data class ChildListItem(
    val childId: String,
    val childName: String,
    var classId: String,
    var className: String,
    val gender: Int,
    val proFile: String?,
    val schoolId: String,
    val schoolCode: String,
    val schoolName: String,
    val schoolUrl: String,
    val studentNo: Int,
    val imageUrl: String?,
    val classType: String,
    val studentProfile: String? = null // studentProfile字段，可为null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChildListItem> {
        /**
         * Only proFile, imageUrl and studentProfile are read without !!, matching their nullable
         * types. A null at any other string position throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ChildListItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ChildListItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeString(childName)
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeInt(gender)
        parcel.writeString(proFile)
        parcel.writeString(schoolId)
        parcel.writeString(schoolCode)
        parcel.writeString(schoolName)
        parcel.writeString(schoolUrl)
        parcel.writeInt(studentNo)
        parcel.writeString(imageUrl)
        parcel.writeString(classType)
        parcel.writeString(studentProfile)
    }
}
