package app.text

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** The colours a screen reads from its composition; the button text is light on the buttons' colour. */
class ThemeColors(val buttonText: Color)

/** The app's colours for the composition; nothing provides others, so every screen reads these. */
val ColorThemeKey = staticCompositionLocalOf { ThemeColors(buttonText = AppColors.TextOnLight) }
