package com.drarovan.hhome.model

/** A message of the family app: its title, text and when it was sent. */
data class NotifyModel(var id: String? = null, var title: String? = null, var content: String? = null, var createTime: Long = 0)
