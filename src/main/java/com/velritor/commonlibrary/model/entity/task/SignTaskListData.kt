/*
 * Bundles the wdk and ydk lists into one Parcelable so both travel through a Parcel together.
 * writeToParcel emits wdk before ydk, and createFromParcel reads them back in that order. Changing
 * the order on only one side would mix items between the two lists.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcel
import android.os.Parcelable

data class SignTaskListData(
        val wdk: ArrayList<Dk>,
        val ydk: ArrayList<Dk>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many items to pull. For example, a wdk of 2 items and an
        // empty ydk writes 2, then the two items, then 0.
        parcel.writeInt(wdk.size)
        for (sign in wdk) {
            sign.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ydk.size)
        for (sign in ydk) {
            sign.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignTaskListData> {
        override fun createFromParcel(parcel: Parcel): SignTaskListData {
            // each list is written as its size followed by the items
            val wdkSize = parcel.readInt()
            // The size sets the initial capacity. A count of 0 gives an empty list, and the repeat
            // loop does nothing.
            val wdk = ArrayList<Dk>(wdkSize)
            repeat(wdkSize) {
                wdk.add(Dk.CREATOR.createFromParcel(parcel)!!)
            }
            val ydkSize = parcel.readInt()
            val ydk = ArrayList<Dk>(ydkSize)
            repeat(ydkSize) {
                ydk.add(Dk.CREATOR.createFromParcel(parcel)!!)
            }
            return SignTaskListData(wdk, ydk)
        }

        override fun newArray(size: Int): Array<SignTaskListData?> {
            return arrayOfNulls(size)
        }
    }
}
