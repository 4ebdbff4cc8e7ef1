/*
 * Holds one child's record with three completion flags and sends it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order, because Parcel values
 * are read back by position and not by name.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcel
import android.os.Parcelable

data class FinishedChildren(

        val childId: String,//	儿童的id
        val childName: String,//	儿童的名字
        val classId: String,//	儿童的班级id
        val completed: Boolean,//	儿童是否完成
        val profileUrl: String?,//	儿童的头像
        var isComplete: Boolean,//	儿童是否完成
        val finished: Boolean,//	儿童是否完成
        val createAt: String?,//	创建时间
        val gender: String? = "1",          //	儿童性别 1 男 2 女
        val studentNo: String? = ""         //学号

): Parcelable {

    /**
     * The ten fields are written in constructor order. Each Boolean is stored as an Int: 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeString(childName)
        parcel.writeString(classId)
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeString(profileUrl)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(if (finished) 1 else 0)
        parcel.writeString(createAt)
        parcel.writeString(gender)
        parcel.writeString(studentNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance by reading the values in the order writeToParcel wrote them. Any Int
     * other than 0 reads back as true.
     */
    companion object CREATOR : Parcelable.Creator<FinishedChildren> {
        override fun createFromParcel(parcel: Parcel): FinishedChildren {
            // The first three strings are asserted non-null with !!, so a null in those positions
            // makes this throw. gender and studentNo are passed explicitly, so a null read back
            // stays null instead of taking the "1" or "" defaults.
            return FinishedChildren(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FinishedChildren?> {
            return arrayOfNulls(size)
        }
    }
}
