package o9

/** A click that runs the given callback (kinds 5 the block-list link, 6 the number item, 7 the checkbox). */
class e0_2(private val onClick: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
