package com.sollemex.lottothai

import android.graphics.Bitmap
import android.util.LruCache

/**
 * In-memory bitmap cache keyed by string (usually the image URL). It holds at most an eighth of
 * the heap the app may use; the least recently used bitmaps are dropped first when it is full.
 */
class MemoryCache {

    private val cache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
            // Sizes are counted in kilobytes, the same unit as the limit above.
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    /**
     * Drops every cached bitmap. The fragments call it when they are destroyed.
     */
    fun clear() {
        cache.evictAll()
    }
}
