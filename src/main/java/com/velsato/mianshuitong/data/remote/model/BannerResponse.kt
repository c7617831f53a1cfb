/*
 * Holds the home banner payload: an id, the current user, and the top and middle banner lists.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.home.HomeBanner

data class BannerResponse(
    val home_id: String,
    val current_user: String,
    val top_hbd_list: List<HomeBanner>,
    val middle_hbd_list: List<HomeBanner>
)
