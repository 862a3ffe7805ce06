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

/** The same setters under the names app/callerid/contact/ContactSearchContent.kt calls them. */
object ComposeUiNodeSetters {
    val CONSTRUCTOR: () -> Any? = M0.j.b
    val SET_MEASURE_POLICY: Any = M0.j.f
    val SET_LOCALS: Any = M0.j.e
    val SET_COMPOSITE_KEY_HASH: Any = M0.j.g
    val SET_MODIFIER: Any = M0.j.d
}
