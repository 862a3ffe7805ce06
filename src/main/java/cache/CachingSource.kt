package cache

import source.Source

/**
 * Reads from the cache first, then the upstream (keeping what it gives in the sink), then the
 * fallback source.
 */
class CachingSource(
    private val cache: SourceCache,
    private val upstream: Source?,
    private val fallback: Source,
    private val sink: CacheSink?,
    private val flags: Int,
) : Source {
    override fun read(key: String): ByteArray? {
        cache.get(key)?.let { return it }
        upstream?.read(key)?.let { bytes ->
            sink?.write(key, bytes)
            return bytes
        }
        return fallback.read(key)
    }
}
