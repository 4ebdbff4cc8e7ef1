/*
 * Holds one student health record for list screens and lets Android pass it between components
 * through a Parcel. The secondary constructor reads values back in exactly the order writeToParcel
 * writes them, so any field that is added, removed or reordered must change in both places. The
 * companion CREATOR is what Android calls to rebuild an instance.
 */
package com.velritor.commonlibrary.model.entity.student

import android.os.Parcel
import android.os.Parcelable

/**
 * Only name and isChecked are var, so only they can change after construction.
 */
data class StudentHealthListItem(
    val childId: String? = null,
    val classId: String? = null,
    val className: String? = null,
    val createTime: String? = null,
    val dayTime: String? = null,
    val deleted: String? = null,
    val empty: Boolean = false,
    val id: String? = null,
    val ids: String? = null,
    val jsonArray: MutableList<StudentBaseJsonArray>?=ArrayList(),
    val jsonStr: String? = null,
    var name: String? = null,
    val schoolId: String? = null,
    val templateId: String? = null,
    val updateTime: String? = null,
    val gradeName: String? = null,
    val gradeClass: String? = null,
    val testTime: String? = null,
    val testTime2: String? = null,
    var isChecked:Boolean=false,
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them; one mismatch shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        // Null marker, then size, then each element
        if (parcel.readInt() == 0) null else {
            // For example, a stored size of 2 reads exactly two nested records before jsonStr is
            // read.
            val size = parcel.readInt()
            ArrayList<StudentBaseJsonArray>(size).apply {
                repeat(size) { add(StudentBaseJsonArray.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        , parcel.readString()
        , parcel.readString()
        , parcel.readString()
        , parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(createTime)
        parcel.writeString(dayTime)
        parcel.writeString(deleted)
        // Booleans are written as ints, 1 for true and 0 for false, and read back as true when
        // nonzero.
        parcel.writeInt(if (empty) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(ids)
        val list = jsonArray
        // Writes 0 for a null list, otherwise 1 and then the size, so a null list and an empty
        // list stay distinct.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each element writes its own fields, and StudentBaseJsonArray.CREATOR must read
                // them back in the same layout.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(jsonStr)
        parcel.writeString(name)
        parcel.writeString(schoolId)
        parcel.writeString(templateId)
        parcel.writeString(updateTime)
        parcel.writeString(gradeName)
        parcel.writeString(gradeClass)
        parcel.writeString(testTime)
        parcel.writeString(testTime2)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<StudentHealthListItem> {
        override fun createFromParcel(parcel: Parcel): StudentHealthListItem {
            return StudentHealthListItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<StudentHealthListItem?> {
            return arrayOfNulls(size)
        }
    }

}
