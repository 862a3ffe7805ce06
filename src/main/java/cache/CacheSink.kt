/*
 * Stores fetched bytes in a SourceCache under their key.
 */
package cache

class CacheSink(private val cache: SourceCache) {
    fun write(key: String, bytes: ByteArray) = cache.put(key, bytes)
}
