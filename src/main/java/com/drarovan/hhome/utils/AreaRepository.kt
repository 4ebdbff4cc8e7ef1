/*
 * Parses city.json from the assets on the first getInstance call into three parallel lists:
 * provinces, each province's cities, and each city's districts. After a pick at one level, a
 * picker can use its indexes to read the next level. getAllCities joins all three levels into one
 * flat list, provinces first.
 */
package com.drarovan.hhome.utils

import android.content.Context
import com.drarovan.hhome.model.CityModel
import org.json.JSONArray

/** Provinces, their cities and the cities' districts, read once from assets/city.json. */
class AreaRepository private constructor(context: Context) {
    /**
     * Index i of cities and districts belongs to provinces[i], and index j inside them belongs to
     * that province's j-th city, so districts[i][j] lists the districts of cities[i][j].
     */
    private val provinces = ArrayList<CityModel>()
    private val cities = ArrayList<List<CityModel>>()
    private val districts = ArrayList<List<List<CityModel>>>()

    init {
        // If the asset is missing or the JSON is malformed, this throws, so getInstance fails and
        // no instance is kept for later calls.
        val json = JSONArray(context.assets.open("city.json").bufferedReader().use { it.readText() })
        for (i in 0 until json.length()) {
            val province = json.getJSONObject(i)
            provinces += CityModel(province.getString("code"), province.getString("name"))
            val cityArray = province.getJSONArray("city")
            val cityList = ArrayList<CityModel>()
            val districtList = ArrayList<List<CityModel>>()
            for (j in 0 until cityArray.length()) {
                val city = cityArray.getJSONObject(j)
                cityList += CityModel(city.getString("code"), city.getString("name"))
                val areaArray = city.getJSONArray("area")
                districtList += (0 until areaArray.length()).map {
                    areaArray.getJSONObject(it).let { area -> CityModel(area.getString("code"), area.getString("name")) }
                }
            }
            // One entry is added per province, even when its city array is empty, so the three
            // lists always stay the same length and indexes line up.
            cities += cityList
            districts += districtList
        }
    }

    fun getProvinces(): List<CityModel> = provinces

    fun getCities(): List<List<CityModel>> = cities

    fun getDistricts(): List<List<List<CityModel>>> = districts

    /** Every province, city and district. */
    fun getAllCities(): List<CityModel> = provinces + cities.flatten() + districts.flatten().flatten()

    companion object {
        private var instance: AreaRepository? = null

        fun getInstance(context: Context): AreaRepository =
            instance ?: AreaRepository(context.applicationContext).also { instance = it }
    }
}
