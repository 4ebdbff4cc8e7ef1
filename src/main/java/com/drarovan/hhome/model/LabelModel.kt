package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A label of a family's timeline entries; origin 1: one the server keeps for itself (not listed to edit). */
@Parcelize
data class LabelModel(var id: String? = null, var labelName: String? = null, var origin: Int? = null) : Parcelable
