// Stands for androidx.compose.ui.Modifier's companion as the shrunk build names it (n0.n_2).
package n0

import androidx.compose.ui.Modifier

object n_2 {
    /** Modifier (the empty modifier) */
    @JvmField
    val a: Modifier = Modifier
}
