/*
 * Holds one labelled value as an item for a multi-type list adapter, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the nine constructor fields in declaration
 * order, and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.velritor.commonlibrary.model.entity.student

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class StudentBaseItem(
        val title: String,
        var value: String?,
        var span: Int = 2,
        var type: Int = 1,
        var name: String? = null,
        val id: String = "",
        val t: String? = null,
        val isEmpty: Boolean = false,
        override var itemType: Int = 1
) :
        Parcelable, MultiItemEntity {
    /**
     * Falls back to an empty string when value is null.
     */
    val valueNoNull: String
        get() = value ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeInt(span)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(t)
        // isEmpty is written as 1 or 0, and createFromParcel turns it back into a Boolean with !=
        // 0.
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentBaseItem> {
        override fun createFromParcel(parcel: Parcel): StudentBaseItem {
            // Both title and id are non-null, so the !! reads hold for parcels from writeToParcel;
            // reading out of order would shift every later field.
            return StudentBaseItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<StudentBaseItem?> {
            return arrayOfNulls(size)
        }
    }
}
