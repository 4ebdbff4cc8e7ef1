/*
 * Carries a count and totals pair through a Parcel, nested inside MySendItem. writeToParcel writes
 * count then totals, and createFromParcel reads two ints in that order, so swapping either side
 * swaps the values.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable

data class Num(
    val count: Int,
    val totals: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(count)
        writeInt(totals)
    }

    class Creator : Parcelable.Creator<Num> {
        override fun createFromParcel(parcel: Parcel): Num {
            return Num(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Num?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Num> = Num.Creator()
    }
}
