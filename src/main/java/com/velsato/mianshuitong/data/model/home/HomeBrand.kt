package com.velsato.mianshuitong.data.model.home

//首页-品牌
data class HomeBrand(
    val brand_id: String,
    val code: String,
    val name: String,
    val name_cn: String,
    val name_en: String,
    val hanyu_pinyin: String,
    val is_display: String,
    val memo: String,
    val represent_image_url: String,
    val thumbnail_image_url: String,
    val logo_image_url: String,
    val banner_image_url: String,
    val brand_banner_link_type_cd: String,
    val link_content: String,
    val sort_order: String,
    val brand_image_files: String,
    val current_user: String
)
