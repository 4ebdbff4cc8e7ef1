package com.drarovan.hhome.model

/** A like (type 1) or comment (type 2, its content) a user gave on a dynamic, with that dynamic. */
data class CircleNotifyModel(
    var id: String? = null,
    var type: Int = 1,
    var content: String? = null,
    var user: UserModel? = null,
    var dynamic: DynamicModel? = null,
    var createTime: Long? = null
)
