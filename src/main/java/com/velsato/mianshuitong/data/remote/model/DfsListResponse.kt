/*
 * Wraps a list of DutyFreeShop items with a result code and message.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.event.DutyFreeShop

data class DfsListResponse(
    val result_code: String,
    val results: List<DutyFreeShop>,
    val message: String
)
