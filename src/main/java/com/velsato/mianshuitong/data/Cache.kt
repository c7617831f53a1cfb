package com.velsato.mianshuitong.data

import android.util.LruCache

object Cache {

    val lruCache: LruCache<Any, Any>

    init {
        // Capacity is 1/16th of the max memory counted in kilobytes.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // With a 256 MB heap, maxMemory is 262144 KB and the cache holds 16384 units; entries
        // count as size 1 unless sizeOf is overridden.
        val cacheSize = maxMemory / 16
        lruCache = LruCache<Any, Any>(cacheSize)
    }
}
