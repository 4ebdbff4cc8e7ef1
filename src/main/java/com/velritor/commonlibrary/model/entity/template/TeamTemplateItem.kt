/*
 * Holds one team template record that can be shown as a banner item and passed between Android
 * components in a Parcel. writeToParcel writes the fields in constructor order, and
 * createFromParcel reads them back in exactly that order, so any change to one must be mirrored in
 * the other. Nullable Int and Boolean fields are written as a presence flag followed by the value.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable
import com.stx.xhb.androidx.entity.BaseBannerInfo

data class TeamTemplateItem  constructor(
    val content: String? = null,
    var cover: String,
    val covers: String? = null,
    val coverUrl: String?,
    val createTime: String? = null,
    val deleted: Boolean? = null,
    val id: String,
    val keysAttr: String? = null,
    val keysPage: String? = null,
    val parentOperationPages: String? = null,
    val schoolId: String? = null,
    var title: String = "",
    val typeId: String? = null,
    val updateTime: String? = null,
    val usedCount: Int? = null,
    val collected: Boolean? = null,
    val coverUrlList:ArrayList<String>? = null,
    val collectedCount:Int? = null,
    val diy:String? = null,

    ):Parcelable,
    BaseBannerInfo{
    override fun getXBannerTitle(): String = title
    /**
     * A null coverUrl is returned as an empty string, so the banner never receives null.
     */
    override fun getXBannerUrl(): Any = coverUrl ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.content)
        dest.writeString(this.cover)
        dest.writeString(this.covers)
        dest.writeString(this.coverUrl)
        dest.writeString(this.createTime)
        // Flag 0 means null and no value follows. Flag 1 is followed by the value, with true
        // stored as 1 and false as 0, so deleted = false writes 1 then 0.
        if (deleted == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (deleted) 1 else 0)//写入boolean值
        }
        dest.writeString(this.id)
        dest.writeString(this.keysAttr)
        dest.writeString(this.keysPage)
        dest.writeString(this.parentOperationPages)
        dest.writeString(this.schoolId)
        dest.writeString(this.title)
        dest.writeString(this.typeId)
        dest.writeString(this.updateTime)
        if (usedCount == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(usedCount)//写入int值
        }
        if (collected == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (collected) 1 else 0)//写入boolean值
        }
        // A null list written here is read back by createStringArrayList as null.
        dest.writeStringList(this.coverUrlList)
        if (collectedCount == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(collectedCount)//写入int值
        }
        dest.writeString(this.diy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * for this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TeamTemplateItem> {
        override fun createFromParcel(source: Parcel): TeamTemplateItem {
            // Arguments are positional and follow the write order. cover, id and title use !!
            // because they are non-null, so a parcel holding null in those slots throws.
            return TeamTemplateItem(
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt()==0) null else source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt()==0) null else source.readInt(),
                if (source.readInt()==0) null else source.readInt() != 0,
                source.createStringArrayList(),
                if (source.readInt()==0) null else source.readInt(),
                source.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<TeamTemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
