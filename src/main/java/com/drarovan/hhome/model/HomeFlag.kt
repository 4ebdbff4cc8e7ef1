package com.drarovan.hhome.model

/** Whether a circle the user joined is the user's home circle. */
enum class HomeFlag(val code: Int) {
    NOT_HOME(0),
    IS_HOME(1)
}
