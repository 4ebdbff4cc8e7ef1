package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A kind of circle; adminFlag ([JoinType]) says whether the signed-in user follows it. */
@Parcelize
data class CircleTypeModel(
    var circleTypeId: String? = null,
    var circleTypeName: String = "",
    var adminFlag: Int = JoinType.NotJoin.code
) : Parcelable
