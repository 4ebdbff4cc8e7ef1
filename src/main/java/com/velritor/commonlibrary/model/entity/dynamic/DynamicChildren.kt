/*
 * Holds one child's profile, gender, name and relation, and writes it to and reads it back from an
 * Android Parcel.
 */
package com.velritor.commonlibrary.model.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class DynamicChildren(
    val childProfile: String?,
    val gender: Int,
    val childName:String,
    val relation:String
):Parcelable {
    companion object CREATOR : Parcelable.Creator<DynamicChildren> {
        override fun createFromParcel(parcel: Parcel): DynamicChildren {
            // Reads the fields in the same order that writeToParcel writes them. childProfile may
            // come back null, but a null name or relation makes the non-null assertion throw.
            return DynamicChildren(
                parcel!!.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DynamicChildren?> {
            return arrayOfNulls(size);
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(childProfile)
        out.writeInt(gender)
        out.writeString(childName)
        out.writeString(relation)
    }
}
