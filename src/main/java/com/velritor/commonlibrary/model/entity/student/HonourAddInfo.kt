/*
 * Mutable holder for an honour's title with nullable image and background values.
 */
package com.velritor.commonlibrary.model.entity.student

data class HonourAddInfo(
    var citationImg: String?,
    var title: String,
    var backgroundUrl: String?,
    var background: String?
)
