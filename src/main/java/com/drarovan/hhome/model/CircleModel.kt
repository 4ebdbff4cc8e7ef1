package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A circle as its server answers it. adminFlag is the signed-in user's place in it ([JoinStatus]),
 * homeFlag whether it is the user's home circle ([HomeFlag]); status 0 under review, 1 passed.
 * In the messages, an application to join it: circleApplyId, the applicant (userVO), the reason
 * (content), and status 0 pending, 1 agreed, 2 refused.
 */
@Parcelize
data class CircleModel(
    var id: String? = null,
    var circleName: String? = null,
    var description: String? = null,
    var img: String? = null,
    var background: String? = null,
    var circleTypeId: String? = null,
    var circleTypeVO: CircleTypeModel? = null,
    var memberCount: Int = 0,
    var adminFlag: Int = JoinStatus.VISITOR.code,
    var homeFlag: Int = 0,
    var status: Int = 0,
    var chatGroupId: String? = null,
    var joinCircleTime: Long? = null,
    var circleApplyId: String? = null,
    var content: String? = null,
    var userVO: UserModel? = null
) : Parcelable
