/*
 * Holds one school record and writes it to a Parcel as three strings in a fixed order. UserData
 * reads each element of its schoolList this way.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UserSchool (

    val SchoolId: String,
    val SchoolName: String,
    val cover: String?

):Parcelable{


    /**
     * SchoolId and SchoolName are read with !!, so only cover may be null in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SchoolId)
        parcel.writeString(SchoolName)
        parcel.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<UserSchool> {
        override fun createFromParcel(parcel: Parcel): UserSchool {
            return UserSchool(parcel)
        }

        override fun newArray(size: Int): Array<UserSchool?> {
            return arrayOfNulls(size)
        }
    }

}
