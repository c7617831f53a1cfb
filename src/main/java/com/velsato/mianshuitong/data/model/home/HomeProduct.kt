/*
 * Holds one product record whose fields are all non-null Strings except brand, which nests a
 * HomeBrand.
 */
package com.velsato.mianshuitong.data.model.home

/**
 * Flags and prices such as is_del, is_sold_out and sale_price are kept as text, so callers must
 * parse them before testing or doing arithmetic; generated equality compares all 22 properties.
 */
data class HomeProduct(
    val product_id : String,
    val is_del : String,
    val is_display : String,
    val product_categories : String,
    val dutyfree_information : String,
    val brand : HomeBrand,
    val name_cn : String,
    val name_kr : String,
    val code : String,
    val description : String,
    val description_type_cd : String,
    val hanyu_pinyin : String,
    val is_show_retail_price : String,
    val sale_price_option : String,
    val sale_price : String,
    val supply_price : String,
    val is_sold_out : String,
    val created_at_str : String,
    val updated_at_str : String,
    val product_image_files : String,
    val represent_image_url : String,
    val current_user : String
)
