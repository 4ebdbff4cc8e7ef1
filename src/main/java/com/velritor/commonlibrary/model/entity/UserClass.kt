/*
 * Holds one class record (id, name, optional cover, school id) and writes it to an Android Parcel
 * as four strings in a fixed order. The Parcel constructor must read the strings back in exactly
 * that order.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UserClass (

    val classId: String,
    val className: String,
    val cover: String?,
    val schoolId: String

):Parcelable{

    /**
     * Only cover may come back null. The other three use !!, so a parcel holding a null there
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(cover)
        parcel.writeString(schoolId)
    }

    companion object CREATOR : Parcelable.Creator<UserClass> {
        override fun createFromParcel(parcel: Parcel): UserClass {
            return UserClass(parcel)
        }

        override fun newArray(size: Int): Array<UserClass?> {
            return arrayOfNulls(size)
        }
    }

}
