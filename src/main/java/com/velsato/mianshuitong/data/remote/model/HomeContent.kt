/*
 * Holds one entry of the home_contents list: string metadata plus a single FeaturedCast payload.
 */
package com.velsato.mianshuitong.data.remote.model

data class HomeContent(
    val id: String,
    val type: String,
    val position: String,
    val display: String,
    val contents: FeaturedCast
)
