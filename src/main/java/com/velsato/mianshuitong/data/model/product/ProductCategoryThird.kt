/*
 * Third-level product category, parcelable so it can be passed between Android components.
 */
package com.velsato.mianshuitong.data.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCategoryThird(
    val name: String,
    val type_cd: String,
    val id: String
) : Parcelable
