/*
 * Same envelope, but results holds a single Event, not a list.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.event.Event

data class EventResponse(
    val result_code: String,
    val results: Event,
    val message: String
)
