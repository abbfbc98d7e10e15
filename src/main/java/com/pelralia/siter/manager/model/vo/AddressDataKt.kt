/*
 * Builds a three-level province, city and region picker model from the nested province responses,
 * and reads names and positions back out of it. Provinces, cities and regions are walked in nested
 * order, so options01[i], options02[i] and options03[i] describe the same province, and
 * options03[i][j] holds the regions of city options02[i][j]. The position lookups turn saved names
 * into indices, and the getters turn indices back into names.
 */
@file:JvmName("AddressDataKt")

package com.pelralia.siter.manager.model.vo

import app.common.util.TraceLog
import com.pelralia.siter.manager.model.response.CityResp
import com.pelralia.siter.manager.model.response.CountryResp
import com.pelralia.siter.manager.model.response.ProvinceResp
import com.pelralia.siter.manager.model.response.RegionResp

/**
 * Each Node stores its parent's id in pId: provinces point at countryId, cities at their province
 * code, and regions at their city code. Missing codes, names or child lists become empty strings
 * or empty lists, so a province with no cities still adds an empty city list.
 */
fun AddressData(respList: List<ProvinceResp>, countryId: String): AddressData {
    val options01: MutableList<Node> = ArrayList()
    val options02: MutableList<MutableList<Node>> = ArrayList()
    val options03: MutableList<MutableList<MutableList<Node>>> = ArrayList()
    //解析时间统计
    val start = System.currentTimeMillis()
    for (provinceResp in respList) {
        val provinceId = provinceResp.code ?: ""
        val provinceName = provinceResp.name ?: ""
        val cityRespList: List<CityResp> = provinceResp.child ?: ArrayList()
        /*******一级*********/
        val options01Node = Node().apply {
            id = provinceId
            pId = countryId
            name = provinceName
        }
        val options02List: MutableList<Node> = ArrayList()
        val options03ListAll: MutableList<MutableList<Node>> = ArrayList()
        for (cityResp in cityRespList) {
            val cityId = cityResp.code ?: ""
            val cityName = cityResp.name ?: ""
            val regionRespList: List<RegionResp> = cityResp.child ?: ArrayList()
            /*******二级*********/
            val options02Node = Node().apply {
                id = cityId
                pId = provinceId
                name = cityName
            }
            options02List.add(options02Node)
            val options03List: MutableList<Node> = ArrayList()
            for (regionResp in regionRespList) {
                val regionId = regionResp.code ?: ""
                val regionName = regionResp.name ?: ""
                /*******三级*********/
                val options03Node = Node().apply {
                    id = regionId
                    pId = cityId
                    name = regionName
                }
                options03List.add(options03Node)
            }
            options03ListAll.add(options03List)
        }
        // Adding all three entries at the end of each province keeps index i aligned across
        // options01, options02 and options03.
        options01.add(options01Node)
        options02.add(options02List)
        options03.add(options03ListAll)
    }
    val end = System.currentTimeMillis()
    TraceLog.logCoroutine("解析时间 ${end - start}ms")
    return AddressData(options01,options02,options03)
}

/**
 * Returns null when resp is null; a null code or name becomes an empty string.
 */
fun CountryData(resp: CountryResp?): CountryData? {
    return if (resp != null)
        CountryData(
            resp.code ?: "",
            resp.name ?: ""
        )
    else null
}

/*********获取选中的地址信息******/
fun AddressData.getAddress(provincePosition: Int, cityPosition: Int, areaPosition: Int): String {
    // Joins the three names with no separator; a part is empty when its getter's guard trips, for
    // example on a negative position.
    return (getProvince(provincePosition) + getCity(provincePosition, cityPosition)
            + getArea(provincePosition, cityPosition, areaPosition))
}

fun AddressData.getProvince(position: Int): String {
    return if (options01.isEmpty() || position < 0) "" else options01[position].name
}

fun AddressData.getProvincePosition(province: String): Int {
    var provincePosition = 0
    // Scans the whole list, so with duplicate names the last match wins; when no name matches, the
    // result stays 0 and the first province is selected.
    options01.forEachIndexed { index, item ->
        if (province == item.name) {
            provincePosition = index
            TraceLog.logCoroutine("地址 省 ${provincePosition}")
        }
    }
    return provincePosition
}

fun AddressData.getCity(provincePosition: Int, cityPosition: Int): String {
    return if (options02.isEmpty() || provincePosition < 0 || cityPosition < 0 || options02[provincePosition].isEmpty()) ""
    else options02[provincePosition][cityPosition].name
}

fun AddressData.getCityPosition(province: String, city: String): Int {
    var cityPosition = 0
    // Finds the province by name first, so an unknown province falls back to index 0 and the city
    // is searched there.
    options02.getOrNull(getProvincePosition(province))?.forEachIndexed { index, item ->
        if (city == item.name) {
            cityPosition = index
            TraceLog.logCoroutine("地址 市 ${cityPosition}")
        }
    }
    return cityPosition
}

fun AddressData.getArea(provincePosition: Int, cityPosition: Int, areaPosition: Int): String {
    // Returns an empty string for any negative position, or when the chosen province or city has
    // no entries.
    return if (provincePosition < 0 || cityPosition < 0 || areaPosition < 0 || options03.isEmpty() || options03[provincePosition].isEmpty() || options03[provincePosition][cityPosition].isEmpty()) "" else options03[provincePosition][cityPosition][areaPosition].name
}

fun AddressData.getAreaPosition(province: String, city: String, area: String): Int {
    var areaPosition = 0
    // Resolves province and city through the lookups above; getOrNull gives null for an
    // out-of-range index, which leaves areaPosition at 0.
    options03.getOrNull(getProvincePosition(province))?.getOrNull(getCityPosition(province, city))
        ?.forEachIndexed { index, item ->
            if (area == item.name) {
                areaPosition = index
                TraceLog.logCoroutine("地址 区 ${areaPosition}")
            }
        }
    return areaPosition
}
/*********获取选中的地址信息******/
