package theme

import app.ui.theme.AppColors

/** The app's colours as packed longs, as the shrunk callers pass them: accent is AppColors.accent. */
object Colors {
    val accent: Long get() = AppColors.accent.value.toLong()
}
