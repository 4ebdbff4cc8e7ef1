package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dynamic of a circle as its server answers it: its author (user), text and pictures (fileList),
 * whether the signed-in user likes it (likeFlag, [DynamicLikeStatus]) and the user's place in its
 * circle (adminFlag, [JoinStatus]); recommendFlag 1 when its circle's manager recommended it to the square.
 */
@Parcelize
data class DynamicModel(
    var id: String? = null,
    var circleId: String? = null,
    var circleName: String? = null,
    var content: String? = null,
    var user: UserModel? = null,
    var fileList: List<FileModel>? = null,
    var likeFlag: Int = DynamicLikeStatus.UnCheck.code,
    var circleDynamicLikeCount: Int? = null,
    var commentCount: Int? = null,
    var adminFlag: Int = JoinStatus.VISITOR.code,
    var createTime: Long? = null,
    var recommendFlag: Int = 0
) : Parcelable
