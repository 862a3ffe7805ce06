package app.calllog.widget

class ListItemAccessor(
    val kind: Int,
    val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * An out-of-range index throws; the item itself is discarded.
     */
    override fun invoke(index: Int): Any? =
        when (kind) {
            // Item id lookup: every item gets the unspecified id.
            0 -> {
                items[index]
                Long.MIN_VALUE
            }
            else -> {
                items[index]
                null
            }
        }
}
