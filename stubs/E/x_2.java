// Stands for androidx.compose.foundation.layout.ColumnScopeInstance as the shrunk build names it
// (E.x_2): a = the instance, a(weight) = ColumnScope.weight(Modifier, weight, fill = true).
package E;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class x_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private x_2() {
    }

    public static Modifier a(float weight) {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
