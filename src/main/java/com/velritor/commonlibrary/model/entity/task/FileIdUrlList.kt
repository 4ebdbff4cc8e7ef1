/*
 * Parcelable pair of a file id and its URL, written as two strings and read back in the same
 * order.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcel
import android.os.Parcelable

data class FileIdUrlList(
    val fileId: String,
    val url: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileId)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileIdUrlList?> = object: Parcelable.Creator<FileIdUrlList?> {
            override fun createFromParcel(parcel: Parcel): FileIdUrlList {
                // Both fields are non-null, so a null read for either string throws instead of
                // building the object.
                return FileIdUrlList(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FileIdUrlList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
