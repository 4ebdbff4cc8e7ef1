/*
 * Describes one template in a list, with collection and usage counts, cover data and type fields,
 * and moves it through an Android Parcel. writeToParcel emits the fields in declaration order and
 * the nested Creator reads them back positionally in the same order, so the two must change
 * together. Each nullable Int or Boolean is written after a 0/1 presence flag that tells the
 * reader whether a value follows.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TemplateListItem(
        var collected: Boolean = false,
        var collectedCount: Int? = null,
        val content: String? = null,
        val cover: String = "",
        val covers: String? = null,
        var coverUrl: String? = null,
        val createTime: String? = "",
        val deleted: Boolean? = null,
        val id: String = "",
        val schoolId: String? = "",
        val styles: String? = "",
        var title: String = "",
        val typeId: String? = null,
        val updateTime: String? = "",
        var usedCount: Int = 0,
        val keysAttr: String?=null,
        val coverUrlList: ArrayList<String>?=null,
        val diy:String?=null
) : Parcelable {

    /**
     * Unlike the primary defaults, this constructor sets deleted to false rather than null and
     * keysAttr to an empty string rather than null. It fills the other unspecified strings with
     * empty text and leaves coverUrlList and diy null.
     */
    constructor(
        collected:Boolean,
        collectedCount:Int, content:String, cover:String, covers:String?, coverUrl:String, id:String, title:String, typeId:String, usedCount:Int
    ):this(
        collected=collected,
        collectedCount=collectedCount,
        content=content,
        cover=cover,
        covers=covers,
    coverUrl=coverUrl,
        createTime="",
        deleted=false,
        id=id,
        schoolId="",
        styles="",
        title=title,
        typeId=typeId,
        updateTime="",
        usedCount=usedCount,
        keysAttr="",
        coverUrlList=null,
        diy=null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(collected) 1 else 0)
        // For example, a collectedCount of 5 writes 1 then 5, while null writes only 0, so the
        // reader has to check the flag before reading a second int.
        collectedCount.run {
            if (this==null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(content)
        parcel.writeString(cover)
        parcel.writeString(covers)
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        // Uses the same framing for deleted: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        deleted.run {
            if (this==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if(this) 1 else 0)
            }
        }
        parcel.writeString(id)
        parcel.writeString(schoolId)
        parcel.writeString(styles)
        parcel.writeString(title)
        parcel.writeString(typeId)
        parcel.writeString(updateTime)
        parcel.writeInt(usedCount)
        parcel.writeString(keysAttr)
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(coverUrlList)
        parcel.writeString(diy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns typeId, or an empty string when it is null.
     */
    fun getType():String{
        return typeId.run {
            this ?: ""
        }
    }

    class Creator : Parcelable.Creator<TemplateListItem> {
        override fun createFromParcel(parcel: Parcel): TemplateListItem {
            // The arguments are positional and must follow writeToParcel's order. The non-null
            // assertions on cover, id and title hold because those properties are non-nullable
            // when written.
            return TemplateListItem(
                parcel.readInt()!=0,
                parcel.readInt().run {
                    // A flag of 0 means the value was null, and no further int follows.
                    if (this==0)
                        null
                    else
                        parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    // A nonzero flag means a second int follows, which is read as true when it is
                    // nonzero.
                    if (this==0)
                        null
                    else
                        parcel.readInt()!=0
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
                    ,parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemplateListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateListItem> = Creator()
    }
}
