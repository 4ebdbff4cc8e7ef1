package com.drarovan.hhome.store

import com.drarovan.hhome.model.FamilyModel

/** The families of the signed-in user, as the screens last loaded them. */
object FamilyRepository {
    private val families = ArrayList<FamilyModel>()

    fun getFamilies(): List<FamilyModel> = families

    fun setFamilies(list: List<FamilyModel>) {
        families.clear()
        families.addAll(list)
    }

    /** The families as a list the screens share (a list adapter's rows). */
    fun getFamilyList(): ArrayList<FamilyModel> = families

    /** Whether the user has unread messages, as last counted. */
    var unread = false

    fun hasUnread(): Boolean = unread
}
