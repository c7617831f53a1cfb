/*
 * Holds a product summary whose fields are all non-null Strings.
 */
package com.velsato.mianshuitong.data.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Bundles.
 */
@Parcelize
data class ProductBrief(
    val id: String,
    val image_url: String,
    val is_display: String,
    val brand_name: String,
    val name: String,
    val supply_price: String
) :Parcelable
