package app.callerid.ui4

import androidx.media3.datasource.cache.SimpleCache

/** The one disk cache of remote videos (Media3 allows one SimpleCache per folder), made on first use. */
var simpleCache: SimpleCache? = null
