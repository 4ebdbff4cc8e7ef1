/*
 * Carries a template child's id and name across Android Parcels: writeToParcel writes id then
 * name, and the nested Creator, exposed as CREATOR, reads them back in that same order.
 */
package com.velritor.commonlibrary.model.entity.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateChildren(
        val id: String,
        val name: String
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TemplateChildren> {
        override fun createFromParcel(parcel: Parcel): TemplateChildren {
            // Both reads are asserted non-null, matching the non-null properties written above,
            // and must stay in the order id then name.
            return TemplateChildren(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateChildren?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateChildren> = Creator()
    }
}
