package source

/** Makes sources that hold nothing. */
class SimpleSourceFactory : SourceFactory {
    override fun createSource(): Source = Source { null }
}
