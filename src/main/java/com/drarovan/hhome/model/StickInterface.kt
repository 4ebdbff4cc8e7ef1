package com.drarovan.hhome.model

/** A row of a list grouped under titles (the contacts' initials). */
interface StickInterface {
    fun title(): String
}
