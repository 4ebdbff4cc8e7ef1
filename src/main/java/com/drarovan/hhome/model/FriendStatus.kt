package com.drarovan.hhome.model

/** Whether the signed-in user and another are friends. */
enum class FriendStatus(val code: Int) {
    NotFriend(0),
    IsFriend(1)
}
