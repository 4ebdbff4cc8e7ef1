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
}
