package com.drarovan.hhome.model

/** Where one user found the other: by mobile number, in a group chat, a circle, a family, or the phone's contacts. */
enum class FriendSource(val code: Int) {
    Mobile(1),
    ChatGroup(2),
    Circle(3),
    Family(4),
    Contact(5)
}
