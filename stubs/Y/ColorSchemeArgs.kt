// Part of the Y.m0_2 adapter (androidx.compose.material3.ColorSchemeKt): lightColorScheme/darkColorScheme called
// the shrunk way, every colour passed in order with a mask whose set bits leave that colour at its default.
@file:JvmName("ColorSchemeArgs")

package Y

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

fun light(colors: LongArray, mask: Int): k0_2 = k0_2(given(lightColorScheme(), colors, mask))

fun dark(colors: LongArray, mask: Int): k0_2 = k0_2(given(darkColorScheme(), colors, mask))

/**
 * Copying onto an already built scheme keeps surfaceTint at the default primary when primary is
 * given, whereas the public functions default surfaceTint to the given primary.
 */
private fun given(base: ColorScheme, colors: LongArray, mask: Int): ColorScheme {
    var scheme = base
    for (index in colors.indices) {
        if (mask and (1 shl index) != 0) continue
        val c = Color(colors[index].toULong())
        // Only 32 colours, through surfaceContainerHigh, can be set here; the public functions
        // take four more.
        scheme = when (index) {
            0 -> scheme.copy(primary = c)
            1 -> scheme.copy(onPrimary = c)
            2 -> scheme.copy(primaryContainer = c)
            3 -> scheme.copy(onPrimaryContainer = c)
            4 -> scheme.copy(inversePrimary = c)
            5 -> scheme.copy(secondary = c)
            6 -> scheme.copy(onSecondary = c)
            7 -> scheme.copy(secondaryContainer = c)
            8 -> scheme.copy(onSecondaryContainer = c)
            9 -> scheme.copy(tertiary = c)
            10 -> scheme.copy(onTertiary = c)
            11 -> scheme.copy(tertiaryContainer = c)
            12 -> scheme.copy(onTertiaryContainer = c)
            13 -> scheme.copy(background = c)
            14 -> scheme.copy(onBackground = c)
            15 -> scheme.copy(surface = c)
            16 -> scheme.copy(onSurface = c)
            17 -> scheme.copy(surfaceVariant = c)
            18 -> scheme.copy(onSurfaceVariant = c)
            19 -> scheme.copy(surfaceTint = c)
            20 -> scheme.copy(inverseSurface = c)
            21 -> scheme.copy(inverseOnSurface = c)
            22 -> scheme.copy(error = c)
            23 -> scheme.copy(onError = c)
            24 -> scheme.copy(errorContainer = c)
            25 -> scheme.copy(onErrorContainer = c)
            26 -> scheme.copy(outline = c)
            27 -> scheme.copy(outlineVariant = c)
            28 -> scheme.copy(scrim = c)
            29 -> scheme.copy(surfaceBright = c)
            30 -> scheme.copy(surfaceContainer = c)
            else -> scheme.copy(surfaceContainerHigh = c)
        }
    }
    return scheme
}
