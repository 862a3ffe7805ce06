// Stands for androidx.compose.foundation.layout.RowScopeInstance as the shrunk build names it
// (E.t0_2): a = the instance, a(modifier, weight) = RowScope.weight(modifier, weight, fill = true).
package E;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class t0_2 {
    public static final t0_2 a = new t0_2();

    private t0_2() {
    }

    public Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
