package callbacks

/** A click that hands its captured item to a callback (kind 2: a country row's tap). */
class ClickCallback(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val item: Any?,
    @JvmField val flag: Boolean,
) : cc.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (callback as (Any?) -> Any?).invoke(item)
}
