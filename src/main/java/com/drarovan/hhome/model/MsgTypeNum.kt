package com.drarovan.hhome.model

/** The kinds of a chat message, as the chat records number them. */
enum class MsgTypeNum(val code: Int) {
    Text(1),
    Image(2),
    File(3),
    Sound(5),
    Video(9)
}
