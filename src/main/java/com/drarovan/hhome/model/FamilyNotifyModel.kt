package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A family's messages: the family and its picture. */
@Parcelize
data class FamilyNotifyModel(var familyId: String? = null, var familyName: String? = null, var img: String? = null) : Parcelable
