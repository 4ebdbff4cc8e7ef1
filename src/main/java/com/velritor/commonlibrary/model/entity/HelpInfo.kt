/*
 * Help article record; @Parcelize generates its Parcelable code, so it can travel in Intents or
 * Bundles.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpInfo(
    val content: String,
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val title: String,
    val updateTime: String
):Parcelable
