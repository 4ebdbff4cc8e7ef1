/*
 * Carries a user profile, with nested area, department, family, class and school records, across
 * an Android Parcel. writeToParcel writes the fields in declaration order and the Parcel
 * constructor reads them in the same order, so the two must change together. Each nullable object,
 * list or Int is preceded by an int flag: 0 for null, 1 for present. A list then writes its size,
 * followed by each element's own parcel data.
 */
package com.velritor.commonlibrary.model.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserData(
    val area: UserArea?,
    val department: List<InfoDepartment>?,
    val familyList: List<InfoFamily>?,
    val gender: Int?,
    val idCard: String?,
    val loginTime: String?,
    val mobile: String?,
    val profileUrl: String?,
    val realName: String?,
    var classList: List<UserClass>?,
    val schoolList: List<UserSchool>?,
    val teacherName: String?,
    val type: Int?,
    val userId: String,
    val userName: String?
):Parcelable{
    /**
     * Each readInt().let consumes a presence flag. On 0 nothing more is read, so the next field
     * starts right after the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else UserArea.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                // The size follows the flag. For example, flag 1 then size 3 makes this loop read
                // three InfoDepartment records back to back.
                val listSize = parcel.readInt()
                ArrayList<InfoDepartment>(listSize).apply {
                    for (i in 0 until listSize) {
                        // Reads through the kotlinx.parcelize creator, while the writer calls each
                        // item's writeToParcel, so both must use the same layout.
                        add(parcelableCreator<InfoDepartment>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<InfoFamily>(listSize).apply {
                    for (i in 0 until listSize) {
                        add(InfoFamily.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else {
                val listSize = parcel.readInt()
                // A present but empty list comes back as an empty list, not null, because size 0
                // still follows flag 1.
                ArrayList<UserClass>(listSize).apply {
                    for (i in 0 until listSize ) {
                        add(UserClass.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<UserSchool>(listSize).apply {
                    for (i in 0 until listSize) {
                        add(UserSchool.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()

    ) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a missing area. Otherwise it writes 1 and then the area's own parcel data,
        // which UserArea.CREATOR reads back.
        area.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        department.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it1 ->
                    it1.writeToParcel(parcel,flags)
                }
            }
        }
        familyList.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it1 ->
                    it1.writeToParcel(parcel,flags)
                }
            }
        }
        // An Int needs the flag because a bare writeInt cannot express null. Gender 2 is written
        // as 1, 2, and null as a single 0.
        gender.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        // These five strings have no flags, because writeString accepts null and readString
        // returns it.
        parcel.writeString(idCard)
        parcel.writeString(loginTime)
        parcel.writeString(mobile)
        parcel.writeString(profileUrl)
        parcel.writeString(realName)
        // Example: two classes write 1, 2, then four strings per class, ten values in all.
        classList.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it1 ->
                    it1.writeToParcel(parcel,flags)
                }
            }
        }
        schoolList.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it1 ->
                    it1.writeToParcel(parcel,flags)
                }
            }
        }
        parcel.writeString(teacherName)

        type.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }


        // userId is read back with !!, so it must never be written as null. userName after it may
        // be null.
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    /**
     * The companion must be named CREATOR so the Android framework can find it when unparceling
     * UserData.
     */
    companion object CREATOR : Parcelable.Creator<UserData> {

        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
