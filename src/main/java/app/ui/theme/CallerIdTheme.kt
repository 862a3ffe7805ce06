/*
 * Picks a Material 3 colour scheme and wraps the content in it. It uses wallpaper-based colours
 * when dynamicColor is requested on Android 12 or later; otherwise it uses the library's default
 * dark or light scheme.
 */
package app.ui.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The app's Material theme: dark or light, or the wallpaper's colors where the system has them. */
@Composable
fun CallerIdTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val colorScheme = when {
        // Below API 31 there are no dynamic colours, so a true dynamicColor falls through to the
        // fixed schemes there.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            // darkTheme still decides which dynamic variant is used.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
