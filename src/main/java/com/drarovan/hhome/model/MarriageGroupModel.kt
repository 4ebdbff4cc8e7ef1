package com.drarovan.hhome.model

/** A named group of a family tree's marriages (a branch of the family). */
data class MarriageGroupModel(var groupId: String? = null, var groupName: String? = null)
