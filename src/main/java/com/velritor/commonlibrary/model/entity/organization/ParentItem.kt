/*
 * A parent record that Android can pass in a Parcel, written and read one field at a time.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcel
import android.os.Parcelable

data class ParentItem(
    val mobile: String,
    val realName: String,
    val relation: String,
    val userId: String,
    val profileUrl: String?,
    val gender: String? = "1"
) : Parcelable {
    /**
     * 反序列化
     */
    class Creator : Parcelable.Creator<ParentItem> {
        /**
         * Fields are read in the order writeToParcel writes them. A null in any of the first four
         * fields throws here, and a null gender stays null instead of becoming "1".
         */
        override fun createFromParcel(parcel: Parcel): ParentItem {
            return ParentItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 序列化
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel, or every later value is misread.
        out.writeString(mobile)
        out.writeString(realName)
        out.writeString(relation)
        out.writeString(userId)
        out.writeString(profileUrl)
        out.writeString(gender)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentItem> = Creator()
    }
}
