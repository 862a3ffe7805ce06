// Stands for androidx.compose.ui.node.ComposeUiNode's companion as the shrunk build names it
// (M0.j): the node factory and the node property setters an inlined layout applies.
package M0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j {
    /** Constructor */
    public static final Function0<?> b = ComposeUiNode.Companion.getConstructor();
    /** SetModifier */
    public static final Function2<?, ?, ?> d = ComposeUiNode.Companion.getSetModifier();
    /** SetResolvedCompositionLocals */
    public static final Function2<?, ?, ?> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetMeasurePolicy */
    public static final Function2<?, ?, ?> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetCompositeKeyHash */
    public static final Function2<?, ?, ?> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private j() {
    }

    /** SetCompositeKeyHash */
    public static Function2<?, ?, ?> b() {
        return g;
    }

    /** SetMeasurePolicy */
    public static Function2<?, ?, ?> c() {
        return f;
    }

    /** SetModifier */
    public static Function2<?, ?, ?> d() {
        return d;
    }

    /** SetResolvedCompositionLocals */
    public static Function2<?, ?, ?> e() {
        return e;
    }
}
