/*
 * Holds one teacher's entry in a class teacher list and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, with subjects written as a count
 * followed by each ClassSubject. Creator.createFromParcel reads them back in that same order, so
 * the two must change together. subjectStrings joins the subject names and caches the result in
 * subjectsString.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 班级老师列表数据
 */
data class ClassTeachersItem(
    /**
     * 是否是管理员
     */
    val isAdmin: Int,
    /**
     * 是否是班主任
     */
    val master: Boolean,
    /**
     * 名称
     */
    val name: String,

    val proFile: String?,
    /**
     * 科目
     */
    val subjects: MutableList<ClassSubject>,

    val userId: String,
    /**
     * 手机号
     */
    val mobile:String?,
    /**
     * 科目内容
     */
    var subjectsString:String?=null,
    /**
     * 性别
     */
    var gender: String?="1"
) :Parcelable{

    /**
     * A null argument stores the placeholder text instead of null, and the early return skips the
     * plain assignment below.
     */
    fun newSubjectString(subjectsString: String?) {
        subjectsString?:kotlin.run {
            this.subjectsString="未设置科目"
            return
        }
        this.subjectsString=subjectsString
    }

    /**
     * For subjects A and B the buffer holds "A、B、", and dropping the last character gives "A、B".
     * With no subjects the result is the placeholder text.
     */
    fun subjectStrings():String{
        val buffer = StringBuffer()
        for (subject in subjects) {
            buffer.append(subject.name)
            buffer.append("、")
        }
        val s = if (buffer.isNotEmpty()) {
            buffer.subSequence(0, buffer.length - 1)
        } else {
            "未设置科目"
        }.toString()
        subjectsString=s
        return s
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(isAdmin)
        // The Boolean is written as 1 or 0, and Creator reads any nonzero value back as true.
        out.writeInt(if (master) 1 else 0)
        out.writeString(name)
        out.writeString(proFile)
        out.writeInt(subjects.size)
        subjects.forEach { it.writeToParcel(out, flags) }
        out.writeString(userId)
        out.writeString(mobile)
        out.writeString(subjectsString)
        out.writeString(gender)
    }

    class Creator : Parcelable.Creator<ClassTeachersItem> {
        /**
         * name and userId are read with !!, so a null in either slot throws.
         */
        override fun createFromParcel(parcel: Parcel): ClassTeachersItem =
            ClassTeachersItem(parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!,
                    parcel.readString(), ArrayList<ClassSubject>().apply {
                repeat(parcel.readInt()) {
                    this.add(parcelableCreator<ClassSubject>().createFromParcel(parcel))
                }
            }, parcel.readString()!!, parcel.readString(), parcel.readString(),
                    parcel.readString())

        override fun newArray(size: Int): Array<ClassTeachersItem?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassTeachersItem> = Creator()
    }
}
