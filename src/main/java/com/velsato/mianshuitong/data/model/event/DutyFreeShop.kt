/*
 * Shop record that keeps every field, including the active flag and the sequence, as a String.
 */
package com.velsato.mianshuitong.data.model.event

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DutyFreeShop(
    val id: String,
    val type: String,
    val active: String,
    val code: String,
    val name: String,
    val description: String,
    val sequence: String
) : Parcelable
