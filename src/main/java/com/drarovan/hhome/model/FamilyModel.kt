package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A family the user belongs to: its name, picture, precepts and style, the count of its archive's
 * files and big events, its members; ownerFlag 1: the user created it; commonlyUsedFlag 1: the
 * user's common family.
 */
@Parcelize
data class FamilyModel(
    var id: String? = null,
    var familyName: String? = null,
    var familyImg: String? = null,
    var familyPrecepts: String? = null,
    var familyStyle: String? = null,
    var familyBackground: String? = null,
    var fileCount: Int? = null,
    var bigCount: Int? = null,
    var commonlyUsedFlag: Int? = null,
    var ownerFlag: Int? = null,
    var familyMember: List<UserModel>? = null
) : Parcelable
