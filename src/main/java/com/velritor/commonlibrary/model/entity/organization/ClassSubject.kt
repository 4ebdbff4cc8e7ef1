/*
 * Subject id and name; @Parcelize generates the Parcelable code, so instances can go into Intents
 * or Bundles.
 */
package com.velritor.commonlibrary.model.entity.organization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassSubject(
        val id: String,
        val name: String
) : Parcelable
