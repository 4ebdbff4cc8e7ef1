package com.drarovan.hhome.model

/** Whether the signed-in user likes a timeline entry (likeFlag). */
enum class TimelineLikeStatus(val code: Int) {
    UnCheck(0),
    Check(1)
}
