/*
 * Carries one home banner's display, link, timing and styling fields, all as strings.
 */
package com.velsato.mianshuitong.data.model.home

data class HomeBanner(
    val name:String,
    val link_content:String,
    val home_banner_type_cd:String,
    val home_banner_link_type_cd:String,
    val is_display:String,
    val created_at:String,
    val updated_at:String,
    val exposure_started_at:String,
    val exposure_ended_at:String,
    val memo:String,
    val image_url:String,
    val banner_image:String,
    val use_text:String,
    val font_style:String,

    ){

    /**
     * Only the exact lowercase string "true" enables text; "True" or "1" read as false.
     */
    val useText get() = use_text == "true"
}
