/*
 * Abstracts making a Source, so callers get key-to-bytes lookups without knowing the kind.
 */
package source

interface SourceFactory {
    fun createSource(): Source
}
