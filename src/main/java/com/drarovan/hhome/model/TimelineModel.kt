package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of a family's timeline: its author, text, files (pictures, a video or other files) and
 * labels, its likes (likeFlag: TimelineLikeStatus) and comments.
 */
@Parcelize
data class TimelineModel(
    var id: String? = null,
    var user: UserModel? = null,
    var familyId: String? = null,
    var content: String? = null,
    var files: List<FileModel>? = null,
    var labels: List<LabelModel>? = null,
    var likeFlag: Int? = null,
    var likeCount: Int? = null,
    var commentCount: Int? = null,
    var createTime: Long? = null
) : Parcelable
