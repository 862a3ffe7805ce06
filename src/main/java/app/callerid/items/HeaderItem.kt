package app.callerid.items

/** A list's section header: its [title] (ComposeContentLambda kind 6 draws it). */
data class HeaderItem(val title: String)
