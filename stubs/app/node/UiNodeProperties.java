// Stands for androidx.compose.ui.node.ComposeUiNode's companion by readable names: the node factory
// and the node property setters an inlined layout applies.
package app.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiNodeProperties {
    public static final Function0<?> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<?, ?, ?> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<?, ?, ?> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<?, ?, ?> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<?, ?, ?> setModifier = ComposeUiNode.Companion.getSetModifier();

    private UiNodeProperties() {
    }
}
