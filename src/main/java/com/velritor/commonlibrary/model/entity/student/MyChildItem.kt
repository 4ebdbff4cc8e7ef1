/*
 * Makes a child record Parcelable by hand. writeToParcel writes all twenty fields in declaration
 * order, and CREATOR reads them back in that same order. Strings go through writeString, Booleans
 * go as 1 or 0 ints, and the nullable gender goes as a presence flag. Adding, removing or
 * reordering a field means changing both methods in step, or every later read lands in the wrong
 * slot.
 */
package com.velritor.commonlibrary.model.entity.student

import android.os.Parcel
import android.os.Parcelable

data class MyChildItem(
    val childId: String,
    val className: String?,
    val createTime: String,
    val createUser: String?,
    val deleted: Boolean,
    val familyId: String,
    val id: String?,
    val idCard: String,
    val isMaster: Boolean,
    var profile: String?,
    val realName: String,
    val relationId: Int,
    val remark: String?,
    val schoolName: String?,
    val studentNo: String?,
    val type: Int,
    val updateTime: String,
    val updateUser: String?,
    val userId: String,
    var gender: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MyChildItem> {
        /**
         * Non-null String fields are read with !!, so a null in one of those slots throws
         * NullPointerException. The first int of gender decides whether a second int is read.
         */
        override fun createFromParcel(parcel: Parcel): MyChildItem = MyChildItem(
            parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString(),
            parcel.readInt() != 0, // Boolean
            parcel.readString()!!, parcel.readString(), parcel.readString()!!,
            parcel.readInt() != 0, // Boolean
            parcel.readString(), parcel.readString()!!,
            parcel.readInt(), // Int
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), // Int
            parcel.readString()!!, parcel.readString(), parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt() // Int
        )

        /**
         * Returns size empty slots, as Parcelable.Creator requires for typed arrays.
         */
        override fun newArray(size: Int): Array<MyChildItem?> = arrayOfNulls(size)
    }

    /**
     * Zero signals that no file descriptors are among the written values.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(childId)
            writeString(className)
            writeString(createTime)
            writeString(createUser)
            // True becomes 1 and is read back through != 0.
            writeInt(if (deleted) 1 else 0)
            writeString(familyId)
            writeString(id)
            writeString(idCard)
            writeInt(if (isMaster) 1 else 0)
            writeString(profile)
            writeString(realName)
            writeInt(relationId)
            writeString(remark)
            writeString(schoolName)
            writeString(studentNo)
            writeInt(type)
            writeString(updateTime)
            writeString(updateUser)
            writeString(userId)
            // Presence flag followed by the value, matching createFromParcel
            val gender = gender
            // A null gender costs one int (0), and gender 2 writes 1 then 2.
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gender)
            }
        }
    }
}
