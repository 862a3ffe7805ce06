package app.callerid.ui4;

import app.ui.support2.H_2;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;

/**
 * Re-runs TopAppBar (H_2.f, the home menu item) with the captured values. The changed flags are always 1 here, so bit 0 is set
 * and no other argument is marked. flags is passed through.
 */
public final class TitleBarLambda implements BinaryFunction {
    public final NavHostController state;
    public final Painter icon;
    public final String subtitle;
    public final String text;
    public final long color;
    public final UnaryFunction onClick;
    public final int flags;

    // the changed flags are not kept; the call always passes 1
    public TitleBarLambda(NavHostController navHostController, Painter painter, String str, String str2, long color, UnaryFunction onClick, int changed, int i) {
        this.state = navHostController;
        this.icon = painter;
        this.subtitle = str;
        this.text = str2;
        this.color = color;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        H_2.f(state, icon, subtitle, text, color, onClick, (Composer) obj, a0.d_2.b0(1), flags);
        return Unit.INSTANCE;
    }
}
