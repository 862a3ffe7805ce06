package app.callerid.ui4

/** One info row: title and description string resources and an image resource. */
data class InfoRowItem(val a: Int, val b: Int, val c: Int)
