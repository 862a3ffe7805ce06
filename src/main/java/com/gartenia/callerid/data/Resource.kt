package com.gartenia.callerid.data

/**
 * The outcome of a repository call: the parsed body on success, the reason on failure.
 */
abstract class Resource<T>(val data: T? = null, val message: String? = null)

class ResourceSuccess<T>(data: T) : Resource<T>(data)

class ResourceError<T>(message: String, data: T? = null) : Resource<T>(data, message)

class ResourceLoading<T>(data: T? = null) : Resource<T>(data)
