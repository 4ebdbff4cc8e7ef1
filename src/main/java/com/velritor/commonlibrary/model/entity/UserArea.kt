/*
 * Describes a user's province, city and district, each with its code, all nullable. It implements
 * Parcelable so it can be passed between Android components, written and read as six strings in
 * constructor order.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UserArea(
    val district: String?,
    val districtCode: String?,
    val province: String?,
    val city: String?,
    val provinceCode: String?,
    val cityCode: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(district)
        dest.writeString(districtCode)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(provinceCode)
        dest.writeString(cityCode)
    }

    companion object CREATOR : Parcelable.Creator<UserArea> {
        /**
         * Reads positionally in the same order that writeToParcel writes. Because all six fields
         * are strings, reordering either side swaps values silently instead of failing.
         */
        override fun createFromParcel(source: Parcel): UserArea = UserArea(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<UserArea?> {
            return arrayOfNulls(size)
        }
    }
}
