/*
 * Describes one image element and builds its display URL through UrlUtils from the element type
 * and url. It writes itself to and reads itself from a Parcel, with the nullable ocr stored as a
 * flag followed by its value.
 */
package com.velritor.commonlibrary.model.entity.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.velritor.commonlibrary.utils.UrlUtils

data class DynamicImage(
    val fileId:String,
    val ocr:Int? = 0,
    val url:String,
    val elementType:String
):Parcelable {
    fun getImgUrl() :String{
        return UrlUtils.getCoverUrlByType(elementType,url)
    }

    companion object CREATOR : Parcelable.Creator<DynamicImage> {
        override fun createFromParcel(parcel: Parcel): DynamicImage {
            // The ocr read matches the write: a 0 flag gives null and reads no further value, and
            // any other flag means the next int is ocr, so ocr 5 is written as 1 then 5.
            return DynamicImage(
                    parcel!!.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DynamicImage?> {
            return arrayOfNulls(size);
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileId)
        // Presence flag for the nullable ocr, followed by its value when present
        if (ocr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ocr)
        }
        out.writeString(url)
        out.writeString(elementType)
    }
}
