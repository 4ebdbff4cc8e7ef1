package com.drarovan.hhome.presenter

/** The order of a list of dynamics: most liked and commented, newest, or those recommended to the square. */
enum class SortType(val code: Int) {
    Hot(1),
    New(2),
    Recommend(3)
}
