/*
 * Parcelable record of name, profile, gender and student number, written and read as four strings
 * in one fixed order.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcel
import android.os.Parcelable

data class Dk(
    val name: String,
    val profile: String?,
    val gender: String? = "1",
    val studentNo: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(profile)
        out.writeString(gender)
        out.writeString(studentNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dk?> = object: Parcelable.Creator<Dk?>{
            override fun createFromParcel(parcel: Parcel): Dk {
                // Reads in write order; a null name throws here, while the other three stay
                // nullable and the constructor defaults never apply.
                return Dk(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Dk?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
