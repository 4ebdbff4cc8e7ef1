/*
 * Menu entry that pairs a label with a drawable resource id and an integer type.
 */
package com.velritor.commonlibrary.model.entity

import androidx.annotation.DrawableRes

data class MineMenuData(
    val name: String,
    @DrawableRes
    val res: Int,
    val type: Int
)
