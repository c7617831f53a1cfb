/*
 * Describes one featured cast with its text, schedule and image fields.
 */
package com.velsato.mianshuitong.data.remote.model

/**
 * Date-times are strings, so parse them before comparing.
 */
data class FeaturedCast(
    val id: String,
    val code: String,
    val activity: String,
    val title: String,
    val description: String,
    val start_date_time: String,
    val end_date_time: String,
    val image_url: String,
    val image_title: String,
    val image_description: String
)
