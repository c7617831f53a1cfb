/*
 * Holds one related product's id, code, image URL, brand name and name, made Parcelable through
 * @Parcelize.
 */
package com.velsato.mianshuitong.data.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelatedProduct(
    val product_id: String,
    val code: String,
    val image_url: String,
    val brand_name: String,
    val name: String
): Parcelable
