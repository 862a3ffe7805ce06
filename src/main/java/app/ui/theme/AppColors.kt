package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's fixed colors, read by the screens under several package names. */
object AppColors {
    val headerText = Color(0xFF8E8E93)
    val headerTextHighlighted = Color(0xFF6200EE)
    val Primary = Color(0xFF6200EE)
    val TitleLight = Color(0xFF1C1C1E)
    val SubtitleLight = Color(0xFF6B6B70)
    val SubtitleDark = Color(0xFFB0B0B5)
    val CardLight = Color(0xFFF2F2F7)
    val CardDark = Color(0xFF2C2C2E)
    val button = Color(0xFF2A2A2A)
    val highlight = Color(0xFF6200EE)
    val base = Color(0xFF8E8E93)
    val accent = Color(0xFFFFA000)
    val BadgeDark = Color(0xFF3A3A3C)
    val darkVariant = Color(0xFF2A2A2A)
    val headlineColor = Color(0xFF1C1C1E)
    val starColor = Color(0xFFFFC107)
    val highlightedText = Color(0xFFE5E5EA)
    val secondaryText = Color(0xFF6B6B70)
    val TextOnLight = Color(0xFFFFFFFF)
    val TextOnDark = Color(0xFF1C1C1E)
    val SurfaceDark = Color(0xFF1C1C1E)
    val SearchBarDark = Color(0xFF2C2C2E)
    val BorderDark = Color(0xFF3A3A3C)
    val Alert = Color(0xFFD32F2F)
    val buttonBackground = Color(0xFF6200EE)
    val buttonActive = Color(0xFF6200EE)
    val buttonInactive = Color(0xFFE5E5EA)
    val ContactIconTint = Color(0xFF25D366)
    val highlighted = Color(0xFF2C2C2E)
    val background = Color(0xFFF2F2F7)
    val textColor = Color(0xFF1C1C1E)
    val borderColor = Color(0xFFE5E5EA)

    /** The buttons' colour (buttonBackground) as Java code reads it, packed. */
    @JvmField
    val color: Long = buttonBackground.value.toLong()
    /** The search field's dark background and its border (10% alpha there), packed for Java. */
    @JvmField val surface: Long = SearchBarDark.value.toLong()
    @JvmField val outline: Long = Color.White.value.toLong()
    /** The secondary text colour (secondaryText), packed. */
    @JvmField val textSecondary: Long = secondaryText.value.toLong()
}
