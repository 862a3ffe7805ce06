// Stands for isSystemInDarkTheme() with an explicit composer (e7.c_2.V), by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package themes

import androidx.compose.runtime.Composer

object ThemeUtils {
    fun isDarkTheme(composer: Composer): Boolean = e7.c_2.V(composer)
}
