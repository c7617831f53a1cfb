/*
 * Holds one brand's identifier, names, hanyu_pinyin and image URL as Strings.
 */
package com.velsato.mianshuitong.data.model.product

data class Brand(
    val brand_id: String,
    val name_en: String,
    val name_cn: String,
    val hanyu_pinyin: String,
    val image_url: String
)
