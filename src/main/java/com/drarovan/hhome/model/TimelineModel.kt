package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An entry of a family's timeline, as far as its comments need it: its id and its author. */
@Parcelize
data class TimelineModel(
    var id: String? = null,
    var user: UserModel? = null
) : Parcelable
