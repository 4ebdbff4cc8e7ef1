/*
 * Mutable location holder whose text and coordinates are all nullable, defaulting to null.
 */
package com.velritor.commonlibrary.model.entity

data class Address(
    var address: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null
)
