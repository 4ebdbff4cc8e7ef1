package com.drarovan.hhome.presenter

/** Which of a family's members to list: all, or those not yet placed in its tree. */
enum class JoinFilter(val code: Int) {
    All(0),
    NoJoin(1)
}
