/*
 * Immutable reply record that keeps every field, including the ids, the date and the reported
 * flag, as a String.
 */
package com.velsato.mianshuitong.data.model.cast

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CastReply(
    val created_date: String,
    val id: String,
    val code: String,
    val user_id: String,
    val username: String,
    val email: String,
    val user_profile_url: String,
    val reply_body: String,
    val reported: String,
    val cast_id: String
) : Parcelable
