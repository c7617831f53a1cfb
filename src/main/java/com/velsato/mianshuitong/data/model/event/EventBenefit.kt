/*
 * Carries one event benefit's code, name, description and order sequence, all strings, as a
 * Parcelable value.
 */
package com.velsato.mianshuitong.data.model.event

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventBenefit(
    val code: String,
    val name: String,
    val description: String,
    val order_sequence: String
) : Parcelable
