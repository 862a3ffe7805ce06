package y9

import androidx.compose.ui.text.font.FontFamily

/** The app's font family as the screens read it (y9.d_2.a); the app's own font files are not in the tree. */
object d_2 {
    @JvmField val a: FontFamily = FontFamily.Default
}
