/*
 * Marks a SourceFactory as an upstream one; it adds no members of its own.
 */
package upstream

import source.SourceFactory

interface UpstreamSourceFactory : SourceFactory
