package com.drarovan.hhome.model

/** An application to join a circle: who applied, why, and where it stands ([ApplyMemberStatus]). */
data class ApplyMemberModel(
    var circleApplyId: String? = null,
    var circleId: String? = null,
    var content: String? = null,
    var applyFlag: Int = ApplyMemberStatus.Applying.code,
    var userVO: UserModel? = null
)
