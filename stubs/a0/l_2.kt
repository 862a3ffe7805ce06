// Stands for androidx.compose.runtime.Composer.Companion as the shrunk build names it (a0.l_2):
// a = Composer.Empty, what rememberedValue answers for a slot not yet filled.
package a0

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
