package b9

/** A click that runs the given callback (kind 26: SuccessContent's button). */
class n_2(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
