package com.drarovan.hhome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A note (diary entry) the user wrote. */
@Parcelize
data class NoteModel(var id: String? = null, var content: String? = null, var createTime: Long? = null) : Parcelable
