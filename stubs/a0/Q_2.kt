// Stands for androidx.compose.runtime.StructuralEqualityPolicy as the shrunk build names it
// (a0.Q_2): A is the policy instance mutableStateOf takes by default.
package a0

import androidx.compose.runtime.structuralEqualityPolicy

object Q_2 {
    @JvmField
    val A = structuralEqualityPolicy<Any?>()
}
