package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's accent colour, the highlighted header colour of AppColors. */
val AccentColor: Color get() = AppColors.headerTextHighlighted
