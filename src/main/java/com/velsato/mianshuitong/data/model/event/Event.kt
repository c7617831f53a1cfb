/*
 * Models one event as string and list fields, parcelable for passing between Android components,
 * with related events nested as further events.
 */
package com.velsato.mianshuitong.data.model.event

import android.os.Parcelable
import com.velsato.mianshuitong.data.model.Image
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.data.model.product.RelatedProduct
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties, so useText is recomputed from use_text after
 * unparceling.
 */
@Parcelize
data class Event(
    val id: String,
    val code: String,
    val active: String,
    val title: String,
    val description: String,
    val view_count: String,
    val orderSequence: String,
    val images: List<Image>,
    val detail: String,
    val link_url: String,
    val link_description: String,
    val vendors: List<DutyFreeShop>,
    val relative_events: List<Event>,
    val relative_products: List<RelatedProduct>,
    val relative_casts: List<Cast>,
    val event_start_date_time: String,
    val font_style: String,
    val use_text: String,
    val event_end_date_time: String,
    val created_date: String,
    val benefits: List<EventBenefit>
) : Parcelable {
    /**
     * Exact, case-sensitive match: "true" gives true, while "True" or "1" gives false.
     */
    val useText: Boolean
        get() = use_text == "true"
}
