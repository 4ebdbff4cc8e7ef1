package com.drarovan.hhome.model

/** A member's place in a circle (UserModel.adminFlag), as JoinStatus numbers it. */
enum class UserStatus(val code: Int) {
    Member(2),
    Manager(3)
}
