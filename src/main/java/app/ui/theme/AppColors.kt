package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's fixed colors, read by the screens under several package names. */
object AppColors {
    val headerText = Color(0xFF8E8E93)
    val headerTextHighlighted = Color(0xFF6200EE)
    val primary = Color(0xFF1B5E20)
    val accent = Color(0xFFFFA000)
    val darkVariant = Color(0xFF2A2A2A)
    val headlineColor = Color(0xFF1C1C1E)
    val starColor = Color(0xFFFFC107)
    val highlightedText = Color(0xFFE5E5EA)
    val secondaryText = Color(0xFF6B6B70)
}
