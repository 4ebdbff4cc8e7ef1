package com.drarovan.hhome.model

/** Where an application to join a circle stands. */
enum class ApplyMemberStatus(val code: Int) {
    Applying(0),
    Success(1),
    Failure(2)
}
