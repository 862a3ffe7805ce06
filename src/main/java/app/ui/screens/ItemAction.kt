package app.ui.screens

/** A feature row's click on an (icon, label) pair; the rows only show their pair, so it does nothing. */
class ItemAction(val pair: Pair<*, *>, val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
