package com.drarovan.hhome.model

/** A province, city or district of the area picker; its name is what the picker shows. */
data class CityModel(val id: String, val name: String) {
    override fun toString() = name
}
