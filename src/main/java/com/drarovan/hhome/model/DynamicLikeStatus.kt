package com.drarovan.hhome.model

/** Whether the signed-in user likes a dynamic (likeFlag). */
enum class DynamicLikeStatus(val code: Int) {
    UnCheck(0),
    Check(1)
}
