/*
 * Builds a message record that can be sent through an Android Parcel, plus a few display flags
 * derived from its type and status. writeToParcel writes the seventeen constructor fields in
 * declaration order, and Creator reads them back in the same order. It uses !! on the fields typed
 * non-null. btVisible, contentVisible and schoolName are never written; they are worked out again
 * from status, type and parameters each time they are read. schoolName parses the parameters JSON
 * with the shared Gson instance.
 */
package com.velritor.commonlibrary.model.entity.message

import android.os.Parcel
import android.os.Parcelable

import app.common.GsonHolder

data class MessageItem(
    val content: String,
    val createName: String,
    val createTime: String,
    val createUser: String?,
    val deleted: Boolean,
    var isRead: String?,
    val id: String,
    val infoId: String?,
    val sendName: String?,
    val receiveUser: String?,
    val title: String,
    val type: String,
    val updateTime: String,
    val parameters: String?,
    val fickleId: String?,
    val schoolId: String?,
    var status: String?
) : Parcelable {

    /**
     * btVisible and contentVisible are not parcelled. They follow status and type when read (also
     * for an item Gson builds, which runs no initializer), so a set btVisible is lost after a
     * parcel round trip.
     */
    var btVisible: Boolean? = null
        get() = field ?: (status == null && (type == "2" || type == "10" || type == "11"))
    /**
     * This is stricter than btVisible's default: a type "10" message with a null status shows the
     * button but not the content.
     */
    val contentVisible get() = status == null && type == "2"
    /**
     * The JSON is parsed on every access and only for type "2". A null parse result or a missing
     * schoolName gives "", and every other type gives "" without parsing.
     */
    val schoolName: String get() = if (type == "2") GsonHolder.getGson().fromJson(parameters, ParametersSchool::class.java)?.schoolName ?: "" else ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createName)
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        // deleted is non-null, so it takes a single 0/1 int with no presence marker.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(isRead)
        parcel.writeString(id)
        parcel.writeString(infoId)
        parcel.writeString(sendName)
        parcel.writeString(receiveUser)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(updateTime)
        parcel.writeString(parameters)
        parcel.writeString(fickleId)
        parcel.writeString(schoolId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageItem> {
        override fun createFromParcel(parcel: Parcel): MessageItem {
            // The !! reads match the non-null fields content, createName, createTime, id, title,
            // type and updateTime. Any change to field order must be made here and in
            // writeToParcel together.
            return MessageItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageItem> = Creator()
    }

}
