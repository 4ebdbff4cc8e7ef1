/*
 * Holds a nullable childId and classId and implements Parcelable by hand: writeToParcel writes
 * both strings, and CREATOR rebuilds them.
 */
package com.velritor.commonlibrary.model.body

import android.os.Parcel
import android.os.Parcelable

/**
{
"childId": "string",
"classId": "string"
}
 */
data class RangeList(
    val childId: String?,
    val classId: String?
) : Parcelable {
    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel, or childId and classId swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(childId)
        dest.writeString(classId)
    }

   companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<RangeList> = object : Parcelable.Creator<RangeList> {
           override fun createFromParcel(parcel: Parcel): RangeList {
               return RangeList(
                   parcel.readString(),
                   parcel.readString()
               )
           }

           override fun newArray(size: Int): Array<RangeList?> {
               return arrayOfNulls(size)
           }
       }
   }
}
