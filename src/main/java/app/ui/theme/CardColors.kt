/*
 * Fixed colours for dark cards, warning backgrounds, selected borders and blocked calls.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val DarkCardColor = Color(0xFF2C2C2E)

val WarningBackgroundColor = Color(0xFFD32F2F)

val SelectedBorderColor = Color(0xFF6200EE)

val BlockedCallColor = Color(0xFF9E9E9E)
