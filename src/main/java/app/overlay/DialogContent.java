/*
 * Compose lambda that draws ScreensKt.AppBrandHeader with the stored flag. The constructor's
 * variant argument is not kept, so two instances differ only in enabled.
 */
package app.overlay;

import Ob.B_2;

import app.ui.screens.ScreensKt;

import androidx.compose.runtime.Composer;

public final class DialogContent implements cc.n_2 {
    public final boolean enabled;

    public DialogContent(int variant, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ScreensKt.AppBrandHeader(this.enabled, composer, a0.d_2.b0(1));
        return B_2.a;
    }
}
