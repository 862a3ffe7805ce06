/*
 * Composable callback that renders ScreenUtils.IconWithLabel with a stored action, label and id.
 * The second argument is only cast to Integer, so a non-Integer throws.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.callerid.ui.ScreenUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamLambda implements Function2 {
    public final A0.f_2 action;
    public final long id;
    public final String label;
    public final int n;

    public ParamLambda(A0.f_2 action, String str, long j, int i) {
        this.action = action;
        this.label = str;
        this.id = j;
        this.n = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit before a0.d_2.b0: n = 4 passes 5, and n = 5 passes 5 unchanged.
        int updateChangedFlags = a0.d_2.b0(this.n | 1);
        ScreenUtils.IconWithLabel(this.action, this.label, this.id, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
