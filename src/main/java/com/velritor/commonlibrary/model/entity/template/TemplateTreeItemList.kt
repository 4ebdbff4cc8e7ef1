/*
 * Holds one record with ids, a parent pid, a name, a school id and timestamps, and makes it
 * Parcelable so Android can pass it between components. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order and with the same types, because a Parcel is read back
 * sequentially.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateTreeItemList (
    val createTime: String,
    val createUser: Long,
    val deleted: Boolean,
    val id: String,
    val name: String,
    val pid: String,
    val schoolId: String,
    val updateTime: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeLong(createUser)
        // deleted travels as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pid)
        parcel.writeString(schoolId)
        parcel.writeString(updateTime)
    }
    companion object CREATOR : Parcelable.Creator<TemplateTreeItemList> {
        /**
         * Reads the fields in the order they were written; each !! throws NullPointerException if
         * a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): TemplateTreeItemList =
            TemplateTreeItemList(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TemplateTreeItemList?> = arrayOfNulls(size)
    }
}
