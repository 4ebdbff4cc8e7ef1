/*
 * Lets a sign template record be passed through a Parcel. writeToParcel writes all seventeen
 * fields in declaration order, and Creator.createFromParcel reads them back in the same order.
 * Named arguments are still evaluated in the order written at the call site, so the read sequence
 * must match the write sequence.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable

data class SignTemplateData(
    val background: Int,
    val backgroundUrl: String?,
    val collected: Boolean,
    val collectedCount: Int,
    val content: String,
    var cover: String,
    val coverUrl: String?,
    val createTime: String,
    val createUser: Long,
    val deleted: Boolean,
    val id: String,
    val schoolId: Int,
    val signDay: Int,
    val signFrequency: String,
    val templateTypeId: Int,
    val title: String,
    val updateTime: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(background)
        writeString(backgroundUrl)
        // Booleans travel as ints, true as 1 and false as 0, and any nonzero value is read back as
        // true.
        writeInt(if (collected) 1 else 0)
        writeInt(collectedCount)
        writeString(content)
        writeString(cover)
        writeString(coverUrl)
        writeString(createTime)
        // createUser is a Long, so it uses writeLong; reading it with readInt would shift every
        // later field.
        writeLong(createUser)
        writeInt(if (deleted) 1 else 0)
        writeString(id)
        writeInt(schoolId)
        writeInt(signDay)
        writeString(signFrequency)
        writeInt(templateTypeId)
        writeString(title)
        writeString(updateTime)
    }

    class Creator : Parcelable.Creator<SignTemplateData> {
        override fun createFromParcel(parcel: Parcel): SignTemplateData {
            // Non-null String fields are read with !!, so a parcel holding null for content,
            // cover, createTime, id, signFrequency, title or updateTime throws instead of building
            // the object. backgroundUrl and coverUrl may stay null.
            return SignTemplateData(
               background = parcel.readInt(),
                backgroundUrl = parcel.readString(),
               collected = parcel.readInt() != 0,
               collectedCount = parcel.readInt(),
                content = parcel.readString()!!,
                cover = parcel.readString()!!,
               coverUrl = parcel.readString(),
               createTime = parcel.readString()!!,
                createUser = parcel.readLong(),
               deleted = parcel.readInt() != 0,
               id = parcel.readString()!!,
                schoolId = parcel.readInt(),
               signDay = parcel.readInt(), //signDay
                signFrequency = parcel.readString()!!,
                templateTypeId = parcel.readInt(),
                title = parcel.readString()!!,
                updateTime = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignTemplateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignTemplateData> = SignTemplateData.Creator()
    }
}
