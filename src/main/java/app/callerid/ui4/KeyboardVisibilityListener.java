/*
 * Runs on every global layout pass and compares the root view height with the visible window
 * frame. It reports to onChange whether the hidden part exceeds 15% of the root height, together
 * with that hidden amount converted through the Density.
 */
package app.callerid.ui4;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import app.functions.BinaryFunction;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View intent;
    public final Density view;
    public final BinaryFunction onChange;

    public KeyboardVisibilityListener(View intent, Density view, BinaryFunction onChange) {
        this.intent = intent;
        this.view = view;
        this.onChange = onChange;
    }

    @Override
    public final void onGlobalLayout() {
        boolean z;
        Rect rect = new Rect();
        this.intent.getWindowVisibleDisplayFrame(rect);
        int height = this.intent.getRootView().getHeight();
        // Example: root 2000 with frame top 0 and bottom 1200 gives 2000 - 1262 = 738, which is
        // above 300, so the result is true. The amount can be negative, and it then reports false.
        int i = height - (((rect.bottom + 62) - rect.top));
        float dp = ComposeUnits.toDpValue(this.view, i);
        if (i > height * 0.15d) {
            z = true;
        } else {
            z = false;
        }
        this.onChange.invoke(Boolean.valueOf(z), ComposeUnits.dp(dp));
    }
}
