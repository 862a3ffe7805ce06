// Stands for androidx.compose.ui.graphics.PathFillType's companion as the shrunk build names it
// (A0.J_2): a = NonZero, as the int the value class wraps.
package A0

object J_2 {
    @JvmField val a: Int = 0
}
