package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The screens' main colour (buttons). */
val primaryColor: Color = AppColors.Primary

/** Title text on a dark background. */
val titleColorDark: Color = Color.White

/** Title text on a light background. */
val titleColorLight: Color = AppColors.TitleLight
