/*
 * Models a search hit as one of two kinds, a product or a brand, with every field held as a
 * string.
 */
package com.velsato.mianshuitong.data.model.product

/**
 * Sealed, so a when over SearchResult can match both subclasses exhaustively without an else
 * branch.
 */
sealed class SearchResult

data class SearchResultProduct(
    val product_id: String, /*商品id*/
    val ref_id: String,     /*货号*/
    val product_name_cn: String,
    val product_hanyu_pinyin: String,
    val supply_price: String,
    val is_display: String,
    val product_represent_image_url: String,
    val brand_represent_image_url: String,
    val brand_id: String,
    val brand_name_cn: String,
    val brand_name_en: String
):SearchResult()

data class SearchResultBrand(
    val brand_id: String,
    val name_cn: String,
    val name_en: String,
    val brand_hanyu_pinyin: String,
    val is_display: String,
    val brand_represent_image_url: String
):SearchResult()
