package app.di2

/** A provider of one binding, as Hilt's generated components hold them. */
typealias UnaryFunction = javax.inject.Provider<Any?>
