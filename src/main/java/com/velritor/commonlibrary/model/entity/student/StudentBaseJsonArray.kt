/*
 * Carries one named field entry (name, id, optional value and type) as a Parcelable, with the four
 * strings written and read in the same order.
 */
package com.velritor.commonlibrary.model.entity.student

import android.os.Parcel
import android.os.Parcelable

data class StudentBaseJsonArray(
        val fieldName: String,
        val id: String,
        val value: String?,
        val type: String? = null
) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldName)
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentBaseJsonArray> {
        override fun createFromParcel(parcel: Parcel): StudentBaseJsonArray {
            // fieldName and id are non-null properties, so these !! reads hold for parcels from
            // writeToParcel, while value and type may come back null.
            return StudentBaseJsonArray(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StudentBaseJsonArray?> {
            return arrayOfNulls(size)
        }
    }
}
