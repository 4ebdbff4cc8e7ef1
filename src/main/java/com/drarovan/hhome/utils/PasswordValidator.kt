package com.drarovan.hhome.utils

/** A password is 6 to 16 characters of both letters and digits (R.string.password_hint). */
object PasswordValidator {
    private val PATTERN = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$")

    fun isValid(password: String) = PATTERN.matches(password)
}
