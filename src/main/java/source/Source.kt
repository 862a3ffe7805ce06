package source

/** Bytes stored under a key, or null when this source has none. */
fun interface Source {
    fun read(key: String): ByteArray?
}
