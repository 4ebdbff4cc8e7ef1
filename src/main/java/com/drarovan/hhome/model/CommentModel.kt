/*
 * Holds a comment with its author, the user replied to, a count and list of nested replies and a
 * creation time, and moves it through an Android Parcel. writeToParcel puts a 1 or 0 presence flag
 * before each nullable field except the two strings, and CREATOR reads the fields back in exactly
 * the same order, so the two must change together.
 */
package com.drarovan.hhome.model

import android.os.Parcel
import android.os.Parcelable

data class CommentModel(
    val id: String? = null,
    val content: String? = null,
    val user: UserModel? = null,
    val replyUser: UserModel? = null,
    val secondCommentCount: Int? = null,
    val secondCommentVOList: List<CommentModel>? = null,
    val createTime: Long? = null
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        // The user is written inline by its own writeToParcel, so UserModel.CREATOR must read back
        // exactly what that writes.
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
        if (replyUser != null) {
            parcel.writeInt(1)
            replyUser.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
        if (secondCommentCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(secondCommentCount)
        } else
            parcel.writeInt(0)
        if (secondCommentVOList != null) {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read; a list of 2
            // writes 1, then 2, then two full comments, each recursing.
            parcel.writeInt(secondCommentVOList.size)
            secondCommentVOList.forEach { it.writeToParcel(parcel, 0) }
        } else
            parcel.writeInt(0)
        if (createTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentModel> {
        override fun createFromParcel(parcel: Parcel): CommentModel {
            return CommentModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UserModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UserModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) mutableListOf<CommentModel>().apply {
                    val size = parcel.readInt()
                    // When size is 0, this loop does not run, which gives an empty but non-null
                    // list.
                    for (i in 1..size) {
                        add(createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<CommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
