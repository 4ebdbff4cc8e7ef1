package com.drarovan.hhome.model

/** A stage of a family's timeline (from stageTime to endTime), by which its files can be searched. */
data class FamilyMomentModel(var id: String? = null, var stageName: String? = null, var stageTime: Long? = null, var endTime: Long? = null)
