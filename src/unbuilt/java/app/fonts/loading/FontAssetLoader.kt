/*
 * Loads each font listed by fontSource from the app's assets and stores a Typeface on the entry,
 * styled from the entry's style text. Entries whose asset fails to load, or whose styling throws,
 * keep their previous typeface.
 */
package app.fonts.loading

import fonts.FontSource
import android.content.Context
import android.graphics.Typeface

class FontAssetLoader(
    private val fontSource: FontSource,
    private val context: Context,
    private val pathPrefix: String,
    private val pathSuffix: String
) {

    fun load() {
        for (entry in fontSource.fonts.values) {
            val weight = entry.style

            // For example, "fonts/" + "Lato-Bold" + ".ttf" gives "fonts/Lato-Bold.ttf".
            val fontPath = pathPrefix + entry.fileName + pathSuffix
            val baseTypeface = try {
                Typeface.createFromAsset(context.assets, fontPath)
            } catch (e: Exception) {
                // skip fonts whose asset cannot be loaded
                continue
            }

            try {
                // The match is a case-sensitive substring check: "BoldItalic" gives BOLD_ITALIC,
                // while "bold" gives NORMAL.
                val style = when {
                    weight.contains("Italic") &&
                            weight.contains("Bold") -> Typeface.BOLD_ITALIC
                    weight.contains("Italic") -> Typeface.ITALIC
                    weight.contains("Bold") -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }

                // A font already carrying the wanted style is used unchanged.
                val finalTypeface = if (baseTypeface.style != style) {
                    Typeface.create(baseTypeface, style)
                } else baseTypeface

                entry.typeface = finalTypeface
            } catch (e: Exception) {
                // a failing style lookup leaves the entry without a typeface
            }
        }
    }
}
