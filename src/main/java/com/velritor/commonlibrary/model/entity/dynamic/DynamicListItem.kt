/*
 * Makes one class-dynamics list entry Parcelable by hand. writeToParcel writes every field in a
 * fixed order, and Creator.createFromParcel reads them back in that same order as positional
 * constructor arguments, so the two sequences must always change together. Nullable lists and the
 * nullable gender, userType and eventId are each preceded by a 0/1 presence flag. Booleans travel
 * as ints.
 */
package com.velritor.commonlibrary.model.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

import com.velritor.commonlibrary.model.entity.template.TemplateChildren

/**
 * @Description: 班级动态列表
 */
data class DynamicListItem(
    val children: ArrayList<DynamicChildren>? = null,
    val content: String? = null,
    val createTime: String,
    val titleTime: String? = null,
    var discussNum: Int,
    var hasLike: Int,
    val id: Long,
    val images: ArrayList<DynamicImage>? = null,
    var likeNum: Int,
    val name: String,
    val proFile: String? = null,
    val tagList: ArrayList<TemplateChildren>? = null,
    val title: String? = null,
    val className: String? = null,
    val gender: Int? = 0,
    val userType: Int? = 0,
    val eventId: Long? = null,
    var isEdit: Boolean = false,
    var isChecked: Boolean = false,
    val isEmpty: Boolean = false
) : Parcelable {

    /**
     * Returns the stored list when present; otherwise a fresh empty list that is not kept, so
     * adding to it leaves images null.
     */
    fun getNoNullImages(): ArrayList<DynamicImage> {
        return images ?: arrayListOf()
    }

    /**
     * Any field added, removed or reordered here must be mirrored in Creator.createFromParcel, or
     * every later read takes bytes meant for another field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader can size its ArrayList and loop
            // exactly that many times.
            out.writeInt(children.size)
            children.forEach {
                // Each child writes itself inline, and the reader rebuilds it with
                // DynamicChildren.CREATOR, so the two formats must match.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(content)
        out.writeString(createTime)
        out.writeString(titleTime)
        out.writeInt(discussNum)
        out.writeInt(hasLike)
        out.writeLong(id)
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(likeNum)
        out.writeString(name)
        out.writeString(proFile)
        if (tagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tagList.size)
            tagList.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(title)
        out.writeString(className)

        // With a present flag before it, null reads back as null rather than the constructor
        // default of 0.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender)
        }

        if (userType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userType)
        }

        if (eventId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(eventId)
        }

        // The reader treats any nonzero int as true.
        out.writeInt(if (isEdit) 1 else 0)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isEmpty) 1 else 0)
    }

    /**
     * 0 is the flag value for no special contents in the Parcelable contract.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DynamicListItem> {
        override fun createFromParcel(parcel: Parcel): DynamicListItem {
            // Each list is written as a presence flag, then its size, then its elements
            return DynamicListItem(
                parcel.readInt().let {
                    // A flag of 0 yields null. A present but empty list was written as 1 then 0,
                    // so it reads back empty, and null and empty stay distinct after a round trip.
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        // For example, a size of 3 preallocates capacity 3, and repeat then
                        // consumes exactly three element records.
                        ArrayList<DynamicChildren>(size).apply {
                            repeat(size) {
                                add(DynamicChildren.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<DynamicImage>(size).apply {
                            repeat(size) {
                                add(DynamicImage.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<TemplateChildren>(size).apply {
                            repeat(size) {
                                add(TemplateChildren.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of nulls of the requested length for the Parcelable.Creator contract.
         */
        override fun newArray(size: Int): Array<DynamicListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for it by name when
         * unparcelling this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicListItem> = Creator()
    }
}
