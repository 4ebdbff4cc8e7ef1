package com.drarovan.hhome.model

/** How a member added to a family tree relates to the chosen member. */
enum class RelationType(val code: Int) {
    Father(1),
    Spouse(2),
    Son(3)
}
