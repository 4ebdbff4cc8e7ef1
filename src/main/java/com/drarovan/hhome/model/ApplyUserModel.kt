package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An application to become friends, as the new friends list answers it: the applicant, the reason and its result ([ApplyUserModelStatus]). */
@Parcelize
data class ApplyUserModel(
    var applyId: String? = null,
    var applyUserId: String? = null,
    var nickName: String? = null,
    var img: String? = null,
    var applyReason: String? = null,
    var friendSource: Int = FriendSource.Mobile.code,
    var applyResult: Int = ApplyUserModelStatus.Untreated.code
) : Parcelable
