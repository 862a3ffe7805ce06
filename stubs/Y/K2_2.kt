// Stands for androidx.compose.material3.Typography as the shrunk build names it (Y.K2_2): its text
// styles read by letter, in the order Typography declares them.
package Y

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class K2_2(val typography: Typography) {
    /** headlineLarge */
    val d: TextStyle get() = typography.headlineLarge

    /** headlineMedium */
    @JvmField val e: TextStyle = typography.headlineMedium

    /** headlineSmall */
    val f: TextStyle get() = typography.headlineSmall

    /** titleLarge */
    @JvmField val g: TextStyle = typography.titleLarge

    /** titleMedium */
    val h: TextStyle get() = typography.titleMedium

    /** bodyLarge */
    val j: TextStyle get() = typography.bodyLarge

    /** bodyMedium */
    val k: TextStyle get() = typography.bodyMedium

    /** bodySmall */
    val l: TextStyle get() = typography.bodySmall

    /** labelSmall */
    val o: TextStyle get() = typography.labelSmall
}
