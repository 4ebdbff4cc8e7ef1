package com.drarovan.hhome.utils

import com.drarovan.hhome.model.GroupType

/** A group chat's name starts with its kind's code ([GroupType]): "2Walkers" is the circle "Walkers". */
object GroupTypeHelper {
    fun getGroupType(name: String?): GroupType? {
        val code = name?.firstOrNull()?.digitToIntOrNull() ?: return null
        return GroupType.values().firstOrNull { it.code == code }
    }

    /** The name without its kind's code. */
    fun format(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        return if (getGroupType(name) != null) name.substring(1) else name
    }
}
