/*
 * Image record whose fields are all strings; Parcelize generates the Parcelable code so instances
 * can go in Bundles.
 */
package com.velsato.mianshuitong.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
        val id: String,
        val image_url: String,
        val image_description: String,
        val image_type: String,
        val position: String
) : Parcelable
