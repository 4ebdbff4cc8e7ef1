package com.drarovan.hhome.model

import android.os.Parcel
import android.os.Parcelable

/** A user of the family app as its server answers it (gender: 0 secret, 1 male, 2 female; bindings: 1 bound). */
data class UserModel(
    var id: String? = null,
    var nickName: String? = null,
    var img: String? = null,
    var mobile: String? = null,
    var gender: Int? = null,
    var birthday: Long? = null,
    var areaId: String? = null,
    var bindWechat: Int? = null,
    var bindAlipay: Int? = null
) : BaseModel(), StickInterface {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickName)
        parcel.writeString(img)
        parcel.writeString(mobile)
        parcel.writeValue(gender)
        parcel.writeValue(birthday)
        parcel.writeString(areaId)
        parcel.writeValue(bindWechat)
        parcel.writeValue(bindAlipay)
        parcel.writeValue(adminFlag)
        parcel.writeInt(if (header) 1 else 0)
        parcel.writeString(marriageId)
        parcel.writeString(parentMarriageId)
        parcel.writeValue(userType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel = UserModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        ).apply {
            adminFlag = parcel.readValue(Int::class.java.classLoader) as Int?
            header = parcel.readInt() != 0
            marriageId = parcel.readString()
            parentMarriageId = parcel.readString()
            userType = parcel.readValue(Int::class.java.classLoader) as Int?
        }

        override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
    }

    /** A circle member's place in the circle (UserStatus), as the circle lists answer it. */
    var adminFlag: Int? = null

    /** Whether this contact is the first under its initial (the contacts list). */
    var header: Boolean = false

    /** The contacts list's title: the name's initial, a capital Latin letter, else "#". */
    override fun title(): String {
        val first = nickName?.trim()?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }

    /** A family tree member's marriage and its parents' marriage, and whether it is a user or a virtual member (FamilyTreeUserType). */
    var marriageId: String? = null
    var parentMarriageId: String? = null
    var userType: Int? = null
}
