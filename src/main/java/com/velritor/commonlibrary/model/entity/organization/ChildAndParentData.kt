/*
 * Holds a child's id, name, parent list, optional profile and gender, and moves them through a
 * Parcel. writeToParcel writes the parent count before the parents so that createFromParcel knows
 * how many ParentItem records to read. Each ParentItem is written and read through its own parcel
 * methods, and both sides must keep the same field order.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcel
import android.os.Parcelable

/**
 * 小孩的父母信息
 */
data class ChildAndParentData(
    val childId: String,
    val name: String,
    val parents: List<ParentItem>,
    val proFile: String?,
    val gender: String? = "1", // 默认为 "1"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChildAndParentData> {
        override fun createFromParcel(parcel: Parcel): ChildAndParentData {
            val childId = parcel.readString()!!
            val name = parcel.readString()!!
            val parentsCount = parcel.readInt()
            val parents = mutableListOf<ParentItem>()
            // A count of zero gives an empty list, and each iteration reads from the current
            // parcel position.
            repeat(parentsCount) {
                parents.add(ParentItem.CREATOR.createFromParcel(parcel))
            }
            val proFile = parcel.readString()
            // A null gender comes back as null rather than the constructor default "1", because
            // the value is passed explicitly.
            val gender = parcel.readString()

            return ChildAndParentData(childId, name, parents, proFile, gender)
        }

        override fun newArray(size: Int): Array<ChildAndParentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeString(name)
        parcel.writeInt(parents.size)
        parents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(proFile)
        parcel.writeString(gender) // 写入 gender 参数
    }
}
