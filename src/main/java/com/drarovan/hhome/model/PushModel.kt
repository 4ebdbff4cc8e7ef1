package com.drarovan.hhome.model

import kotlinx.parcelize.Parcelize

/** A push notification's custom content: what it opens (type) and the object's id. */
@Parcelize
data class PushModel(val type: String? = null, val id: String? = null) : BaseModel()
