package com.drarovan.hhome.model

/** The kind of a group chat; a group's name starts with its code (e.g. "0Friends"). */
enum class GroupType(val code: Int) {
    Common(0),
    Family(1),
    Circle(2)
}
