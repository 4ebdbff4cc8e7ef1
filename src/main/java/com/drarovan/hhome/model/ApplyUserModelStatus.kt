package com.drarovan.hhome.model

/** What became of an application to be friends. */
enum class ApplyUserModelStatus(val code: Int) {
    Untreated(0),
    Pass(1)
}
