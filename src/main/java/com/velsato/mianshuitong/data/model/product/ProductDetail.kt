/*
 * One product's full details: a main image plus an image list, brand id and names, and a supply
 * price kept as a string.
 */
package com.velsato.mianshuitong.data.model.product

data class ProductDetail(
    val id: String,
    val code: String,
    val image_url: String,
    val image_url_list: List<String>,
    val brand_id: String,
    val brand_name: String,
    val brand_name_cn: String,
    val brand_name_en: String,
    val name: String,
    val supply_price: String,
    val description: String
)
