package com.drarovan.hhome.model

/** A family tree member: a user of the app or a virtual member the family's owner added (userType). */
enum class FamilyTreeUserType(val code: Int) {
    Real(1),
    Virtual(2)
}
