/*
 * Describes one keypad key: its digit, letters and tap handlers; long-press is optional.
 */
package app.callerid.ui2

data class DialButton(
    val number: String,
    val letters: String,
    val onLongClick: (() -> Unit)?,
    val onClick: () -> Unit
)
