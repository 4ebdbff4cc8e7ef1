/*
 * Makes a tag record that can be sent through an Android Parcel and also shown as a section entry
 * in a grouped list, with isHeader as the section flag. writeToParcel writes every constructor
 * field in declaration order, and Creator reads them back in exactly that order. The nullable
 * Boolean and Int are stored as a presence int followed by the value, and CREATOR exposes Creator
 * to the framework.
 */
package com.velritor.commonlibrary.model.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.SectionEntity

data class TagItem(
    val classId: String? = null,
    var content: String? = null,
    val cover: String? = null,
    var coverUrl: String? = null,
    val createTime: String? = null,
    val createUserName: String? = null,
    val deleted: Boolean? = null,
    val id: String,
    val schoolId: String? = null,
    var title: String?,
    val updateTime: String? = null,
    val count: Int? = null,
    var isChecked: Boolean = false,
    var isClass: Boolean = false,
    override val isHeader: Boolean = false
) : Parcelable, SectionEntity {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(content)
        parcel.writeString(cover)
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        parcel.writeString(createUserName)
        // A null deleted takes one int (0), while a set one takes two, so true is written as 1
        // then 1 and false as 1 then 0.
        if (deleted == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted == true) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(schoolId)
        parcel.writeString(title)
        parcel.writeString(updateTime)
        // Same presence scheme as deleted, so a count of 5 is written as 1 then 5 and a null count
        // as a single 0.
        if (count == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // The three plain flags are always present and take one int each, 1 for true and 0 for
        // false.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isClass) 1 else 0)
        parcel.writeInt(if (isHeader) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagItem> {
        override fun createFromParcel(parcel: Parcel): TagItem {
            // The arguments are positional and must follow the write order; the presence int is
            // read first and decides whether a second int is consumed.
            return TagItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TagItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagItem> = Creator()
    }
}
