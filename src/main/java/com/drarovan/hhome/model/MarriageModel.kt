package com.drarovan.hhome.model

/** A marriage of a family tree: its main user and mate, under the parents' marriage, with the children's marriages. */
data class MarriageModel(
    var marriageId: String? = null,
    var parentMarriageId: String? = null,
    var mainUser: UserModel? = null,
    var mainUserMate: UserModel? = null,
    var childMarriage: List<MarriageModel>? = null
)
