/*
 * Holds one Parcelable category of a cast, with its sort order kept as a string.
 */
package com.velsato.mianshuitong.data.model.cast

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CastCategory(
    val code: String,
    val name: String,
    val description:String,
    val order_sequence: String
): Parcelable
