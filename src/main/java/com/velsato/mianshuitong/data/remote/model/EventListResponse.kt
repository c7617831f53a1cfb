/*
 * Same envelope shape, with results holding a list of Event items.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.event.Event

data class EventListResponse(
    val result_code: String,
    val results: List<Event>,
    val message: String
)
