package com.drarovan.hhome.model.response

/** One page of a list the server answers. */
data class ListData<T>(val records: List<T>? = null, val total: Int = 0, val isNext: Boolean = false)
