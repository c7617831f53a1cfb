/*
 * Models one cast as received data: counts and flags kept as strings, its images and categories,
 * and related events, casts and products, with @Parcelize making it passable between Android
 * components. Helpers choose an image URL by image_type and read favorite_check as a Boolean.
 */
package com.velsato.mianshuitong.data.model.cast

import android.os.Parcelable
import com.velsato.mianshuitong.data.model.Image
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.data.model.product.RelatedProduct
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cast (
    val id: String,
    val code: String,
    val title: String,
    val active: String,
    val description: String,
    val detail: String,
    val view_count: String,
    val order_sequence: String,
    val images: List<Image>,
    val relative_events: List<Event>,
    val relative_casts: List<Cast>,
    val relative_products: List<RelatedProduct>,
    val favorite_count: String,
    val favorite_check: String,
    val replies_count: String,
    val categories: List<CastCategory>
): Parcelable {

    /**
     * GET Cast main image
     */
    fun getCastMainImage(): String? {
        // The first image tagged LIST wins; an empty list or no LIST image yields null.
        return if (!images.isNullOrEmpty()) images.firstOrNull{it.image_type == "LIST"}?.image_url else null
    }

    /**
     * GET  homepage main image
     */
    fun getHomeBannerImage(): String? {
        // Same rule as the list image, but matching the HOME tag.
        return if (!images.isNullOrEmpty()) images.firstOrNull{it.image_type == "HOME"}?.image_url else null
    }

    /**
     * CHECK if the cast is favorite
     */
    val isFavoriteChecked : Boolean
        get() = favorite_check == "true"
}
