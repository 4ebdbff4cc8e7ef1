/*
 * Carries one family member's profile and relation data and passes it between Android components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and Creator.createFromParcel
 * reads them back positionally in the same order, so both must change together whenever a field is
 * added, removed or reordered. Gender is written with a presence marker so that a null gender
 * survives the round trip. The secondary constructor builds a non-master member of type 1 from a
 * small set of values.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberItem(
    val isMaster: Boolean,
    val type: Int,
    val userId: String,
    val areaCode: String? = null,
    var birthday: String? = null,
    val city: String? = null,
    val createTime: String? = null,
    val district: String? = null,
    val familyId: String? = null,
    var followId: String? = null,
    var gender: Int? = null,
    val idCard: String? = null,
    val mobile: String? = null,
    var profile: String? = null,
    var profileLeft: String? = null,
    val profileLeftUrl: String? = null,
    var profileRight: String? = null,
    val profileRightUrl: String? = null,
    var profileUrl: String? = "",
    val province: String? = null,
    val realName: String? = null,
    var relationId: String? = "0",
    var relationName: String? = null,
    val remark: String? = null,
    val updateTime: String? = null,
    val childId: String? = null,
    var selected: Boolean = false
) : Parcelable {
    /**
     * Omitted fields are filled with null, while profileUrl stays "" and relationId stays "0" to
     * match the primary defaults; selected keeps its default false.
     */
    constructor(
        userId: String, gender: Int, familyId: String, birthday: String, realName: String,
        childId: String, profile: String, profileLeft: String, profileRight: String
    ) : this(
        false,
        1,
        userId,
        null,
        birthday,
        null,
        null,
        null,
        familyId,
        null,
        gender,
        null,
        null,
        profile,
        profileLeft,
        null,
        profileRight,
        null,
        "",
        null,
        realName,
        "0",
        null,
        null,
        null,
        childId
    )

    /**
     * Returns the male label for 1, the female label for 2, and the unknown label for null or any
     * other code.
     */
    fun getStringGender() = if (gender == 1) "男" else if (gender == 2) "女" else "未知"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        out.writeInt(if (isMaster) 1 else 0)
        out.writeInt(type)
        out.writeString(userId)
        out.writeString(areaCode)
        out.writeString(birthday)
        out.writeString(city)
        out.writeString(createTime)
        out.writeString(district)
        out.writeString(familyId)
        out.writeString(followId)
        // Null marker followed by the value when present
        if (gender == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The non-null assertion is needed because gender is a var, so the null check above
            // cannot smart-cast it.
            out.writeInt(gender!!)
        }
        out.writeString(idCard)
        out.writeString(mobile)
        out.writeString(profile)
        out.writeString(profileLeft)
        out.writeString(profileLeftUrl)
        out.writeString(profileRight)
        out.writeString(profileRightUrl)
        out.writeString(profileUrl)
        out.writeString(province)
        out.writeString(realName)
        out.writeString(relationId)
        out.writeString(relationName)
        out.writeString(remark)
        out.writeString(updateTime)
        out.writeString(childId)
        // The selected flag is written last, so it must remain the last value read in
        // createFromParcel.
        out.writeInt(if (selected) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberItem> = Creator()
    }

    class Creator : Parcelable.Creator<FamilyMemberItem> {
        override fun createFromParcel(parcel: Parcel): FamilyMemberItem {
            return parcel.run {
                // Arguments are positional and follow the write order exactly. userId is asserted
                // non-null because it is always written from a non-null property. For gender, the
                // first readInt consumes the marker: 0 yields null without reading further, and 1
                // causes a second readInt to fetch the value.
                FamilyMemberItem(
                    readInt() != 0,
                    readInt(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<FamilyMemberItem?> {
            return arrayOfNulls(size)
        }
    }
}
