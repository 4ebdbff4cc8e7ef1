package com.drarovan.hhome.model

/** Whether the user follows a kind of circle. */
enum class JoinType(val code: Int) {
    NotJoin(0),
    Joined(1)
}
