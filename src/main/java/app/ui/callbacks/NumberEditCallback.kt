package app.ui.callbacks

/** A number card's remaining-days click: hands the card's number to [onEdit]. */
class NumberEditCallback(
    val onEdit: Function1<Any?, Any?>,
    val kind: Int,
    val number: Any?
) : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        onEdit(number)
    }
}
