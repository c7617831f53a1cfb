/*
 * Wraps EventBenefit items in results, alongside a result code and message.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.event.EventBenefit

data class EventBenefitsResponse(
    val result_code: String,
    val results: List<EventBenefit>,
    val message: String
)
