/*
 * Wraps a loaded value or an error message together with a Status. Callers build it only through
 * the companion factories, because the constructor is private. The factories return SUCCESS with
 * no message, or ERROR with a message.
 */
package com.velsato.mianshuitong.data.remote

import com.google.gson.JsonParser
import okhttp3.ResponseBody

/**
 * A generic class that contains data and status about loading this data.
 */
data class DataWrapper<out T> private constructor(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): DataWrapper<T> =
            DataWrapper(Status.SUCCESS, data, null)
        /**
         * A null message becomes "Unknown Error", so an ERROR wrapper built here always has a
         * message.
         */
        fun <T> error(msg: String?, data: T? = null): DataWrapper<T> =
            DataWrapper(Status.ERROR, data, msg ?: "Unknown Error")
        fun <T> error(errorBody: ResponseBody?): DataWrapper<T> {
            if(errorBody === null) {
                return this.error("Unknown Error")
            }
            // OkHttp lets a response body be read only once, so this consumes the error body.
            val message = errorBody.string()

            return try {
                val elem = JsonParser().parse(message)
                val msgString = elem.asJsonObject["message"].asString
                val statusString = elem.asJsonObject["status"].asString
                // For example, {"status":"401","message":"expired"} gives "status:401\nexpired",
                // and the data is null.
                DataWrapper<T>(Status.ERROR, null, "status:$statusString\n$msgString")
            } catch (ex: Exception) {
                 // Any failure, such as text that is not JSON or a missing or non-string field,
                 // falls back to the raw body text.
                 DataWrapper(Status.ERROR, null, message)
            }
        }

    }
}
