package com.drarovan.hhome.model

/** A family the user belongs to. */
data class FamilyModel(var id: String? = null, var familyName: String? = null)
