package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The caller card's button colour, the app's primary colour. */
val ButtonColor: Color get() = AppColors.Primary

/** The colour of the caller's network operator on the caller card. */
val OperatorColor: Color get() = AppColors.secondaryText

/** The recording player's colour in dark mode: the share icon of a call's details. */
val PlayerColor: Color get() = AppColors.secondaryText
