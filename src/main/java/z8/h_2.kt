package z8

import com.gartenia.callerid.data.Resource

/** A Resource before any request was made: neither loading nor a result. */
class h_2<T> : Resource<T>()
