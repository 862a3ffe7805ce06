package app.ui.handlers

/** A number card's settings click: hands the card's number to [onDelete]. */
class NumberDeleteAction(
    val kind: Int,
    val onDelete: Function1<Any?, Any?>,
    val number: Any?,
    val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        onDelete(number)
    }
}
