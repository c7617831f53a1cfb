/*
 * Holds FeaturedBrand items alongside home_id and current_user.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.home.FeaturedBrand

class FeaturedBrandListResponse(
    val home_id: String,
    val current_user: String,
    val hbd_list: List<FeaturedBrand>
) {
    /**
     * Strings, so each code keeps its leading zero.
     */
    companion object {
        const val TYPE_HOME = "01"
        const val TYPE_SEARCH = "02"
    }
}
