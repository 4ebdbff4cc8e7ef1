/*
 * Parcelable holder for two lists of FinishedChildren and an optional cover URL. writeToParcel
 * writes each list as a count followed by its items, then the URL, and the CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcel
import android.os.Parcelable

data class CooperationListItem(
    val finishedChildren: ArrayList<FinishedChildren>,
    val unfinishedChildren: ArrayList<FinishedChildren>,
    val coverUrl: String?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader how many item records to read before the next list starts.
        out.writeInt(finishedChildren.size)
        finishedChildren.forEach { it.writeToParcel(out, flags) }
        out.writeInt(unfinishedChildren.size)
        unfinishedChildren.forEach { it.writeToParcel(out, flags) }
        out.writeString(coverUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CooperationListItem?> = object: Parcelable.Creator<CooperationListItem?> {
            override fun createFromParcel(parcel: Parcel): CooperationListItem {
                return CooperationListItem(parcel.run{
                    ArrayList<FinishedChildren>().also {
                        // Reads the count, then that many items through FinishedChildren.CREATOR;
                        // with a count of 0 the list stays empty.
                        repeat(readInt()) { _ ->
                            it.add(FinishedChildren.CREATOR.createFromParcel(parcel))
                        }
                    }
                },parcel.run{
                    ArrayList<FinishedChildren>().also {
                        repeat(readInt()) { _ ->
                            it.add(FinishedChildren.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, parcel.readString())
            }

            override fun newArray(size: Int): Array<CooperationListItem?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
