package com.velsato.mianshuitong.data.model.exchange

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the upper-case JSON keys through SerializedName; created_date relies on its
 * field name matching the key. Every value, including DATA_VALUE, stays a String and must be
 * parsed by callers.
 */
data class ExchangeData(
    val created_date: String,
    @SerializedName("STAT_CODE") val STAT_CODE: String,
    @SerializedName("STAT_NAME") val STAT_NAME: String,
    @SerializedName("ITEM_CODE1") val ITEM_CODE1: String,
    @SerializedName("ITEM_NAME1") val ITEM_NAME1: String,
    @SerializedName("ITEM_CODE2") val ITEM_CODE2: String,
    @SerializedName("ITEM_CODE3") val ITEM_CODE3: String,
    @SerializedName("ITEM_NAME3") val ITEM_NAME3: String,
    @SerializedName("UNIT_NAME") val UNIT_NAME: String,
    @SerializedName("DATA_VALUE") val DATA_VALUE: String,
    @SerializedName("TIME")  val TIME: String
)
