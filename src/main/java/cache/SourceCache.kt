/*
 * In-memory byte arrays keyed by string. A second put for a key replaces the first.
 */
package cache

class SourceCache {
    private val entries = HashMap<String, ByteArray>()

    /**
     * Both methods lock the same instance, so concurrent reads and writes don't race on the
     * HashMap.
     */
    @Synchronized
    fun get(key: String): ByteArray? = entries[key]

    @Synchronized
    fun put(key: String, bytes: ByteArray) { entries[key] = bytes }
}
