/*
 * Holds a family's cover, name and id, and parcels them as three strings that are written and read
 * back in one fixed order.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcel
import android.os.Parcelable

data class InfoFamily(
    val cover: String?,
    val name: String,
    val id: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(name)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<InfoFamily> {
        /**
         * Reads the strings in write order; a null name or id throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) =
            InfoFamily(source.readString(), source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<InfoFamily?> =
            arrayOfNulls(size)
    }
}
