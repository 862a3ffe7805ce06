// Stands for androidx.compose.ui.node.ComposeUiNode's companion by the readable names
// app/ui/screens/ScreenContent.kt calls it: the node factory and the node property setters (as M0.j).
package node

object NodeSetters {
    val create: () -> Any? = M0.j.b
    val setMeasurePolicy: Any = M0.j.f
    val setLocals: Any = M0.j.e
    val setKeyHash: Any = M0.j.g
    val setModifier: Any = M0.j.d
}
