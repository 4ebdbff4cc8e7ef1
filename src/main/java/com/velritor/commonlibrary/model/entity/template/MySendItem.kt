/*
 * Makes the send-item record passable through Android Parcels. writeToParcel writes every field in
 * declaration order, and Creator.createFromParcel reads them back positionally in that same order
 * into the constructor, so the two sequences must stay in step. Nullable non-string fields are
 * preceded by an int flag, 0 for null and 1 for present. RangeList and Num values are nested
 * through their own writeToParcel and CREATOR.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable

import com.velritor.commonlibrary.model.body.RangeList

import java.util.ArrayList

data class MySendItem(
    val cover: String?,
    val create_time: String = "",
    val create_user: String,
    val id: String,
    val message_type: String,
    val status: String = "",
    var title: String = "",
    val typeName: String?,
    val deleted: Int?,
    val childList: ArrayList<RangeList>?,
    val rangeArr: ArrayList<RangeList>?,
    var draftsTitle:String?,
    val num: Num?,
    val fileId:String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(cover)
        writeString(create_time)
        writeString(create_user)
        writeString(id)
        writeString(message_type)
        writeString(status)
        writeString(title)
        writeString(typeName)
        // deleted becomes a flag and a value: null writes just 0, while 3 writes 1 then 3.
        if (deleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deleted)
        }
        // Lists write a flag, the size, then each element. A two-item list gives 1, 2 and two
        // RangeList records, and an empty list gives 1, 0, which reads back as an empty list
        // rather than null.
        if(childList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(childList.size)
            childList.forEach {
                it.writeToParcel(this, flags)
            }
        }

        if(rangeArr == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rangeArr.size)
            rangeArr.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // draftsTitle goes through writeString, which accepts null, so it needs no flag.
        writeString(draftsTitle)
        if (num == null) {
            writeInt(0)
        } else {
            writeInt(1)
            num.writeToParcel(this, flags)
        }
        writeString(fileId)
    }

    class Creator : Parcelable.Creator<MySendItem> {
        override fun createFromParcel(parcel: Parcel): MySendItem {
            // Arguments are evaluated left to right, so each read consumes the next value written
            // above. The first readInt in each if is the presence flag, and the inner reads happen
            // only when it is nonzero.
            return MySendItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) {
                    null
                } else parcel.readInt(), //deleted
                if(parcel.readInt() ==0) {
                    null
                } else {
                    val list: ArrayList<RangeList> = ArrayList()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        list.add(RangeList.CREATOR.createFromParcel(parcel))
                    }
                    list
                },//childList
                if(parcel.readInt() ==0) {
                    null
                } else {
                    val list: ArrayList<RangeList> = ArrayList()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        list.add(RangeList.CREATOR.createFromParcel(parcel))
                    }
                    list
                },//rangeArr
                parcel.readString(),//drafts
                if(parcel.readInt() == 0) {
                    null
                } else {
                    Num.CREATOR.createFromParcel(parcel)
                },//num
                parcel.readString()//fileId
            )
        }

        override fun newArray(size: Int): Array<MySendItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MySendItem> = MySendItem.Creator()
    }
}
