// Stands for kotlin.Unit by the readable name app/ui/screens/ScreenContent.kt calls it (VALUE).
package core

object UnitValue {
    val VALUE = Unit
}
