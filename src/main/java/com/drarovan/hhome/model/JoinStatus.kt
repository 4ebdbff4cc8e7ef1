package com.drarovan.hhome.model

/** The user's place in a circle: a visitor, applying to join, a member, or its manager. */
enum class JoinStatus(val code: Int) {
    VISITOR(0),
    APPLYING(1),
    MEMBER(2),
    MANAGER(3)
}
