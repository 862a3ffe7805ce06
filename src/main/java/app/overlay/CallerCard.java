/*
 * Compose lambda that stores ten values at construction. On each invocation it passes them
 * unchanged to ScreensKt.CallerScreenContent, along with the composer and a0.d_2.b0(1) as the
 * flags argument. There is no skip check, so every invocation calls through, and neither the
 * changedFlags constructor argument nor the flags in obj2 affect that call.
 */
package app.overlay;

import Ob.B_2;

import app.ui.screens.ScreensKt;

import app.lookup.CallLookupViewModel;

import app.ui.numbers.UserViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import app.search.SearchViewModel;

public final class CallerCard implements cc.n_2 {
    public final String number;
    public final boolean incoming;
    public final CallLookupViewModel callLookupViewModel;
    public final UserViewModel userViewModel;
    public final SearchViewModel searchViewModel;
    public final boolean overlay;
    public final Function0<Unit> onClose;
    /**
     * Forwarded as a KFunction reference; it is not called here.
     */
    public final KFunction<Unit> collection;
    public final boolean compact;
    public final boolean darkMode;

    public CallerCard(String number, boolean incoming, CallLookupViewModel callLookupViewModel, UserViewModel userViewModel, SearchViewModel searchViewModel, boolean overlay, Function0<Unit> onClose, KFunction<Unit> collection, boolean compact, boolean darkMode, int changedFlags) {
        this.number = number;
        this.incoming = incoming;
        this.callLookupViewModel = callLookupViewModel;
        this.userViewModel = userViewModel;
        this.searchViewModel = searchViewModel;
        this.overlay = overlay;
        this.onClose = onClose;
        this.collection = collection;
        this.compact = compact;
        this.darkMode = darkMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ScreensKt.CallerScreenContent(this.number, this.incoming, this.callLookupViewModel, this.userViewModel, this.searchViewModel, this.overlay, this.onClose, this.collection, this.compact, this.darkMode, composer, a0.d_2.b0(1));
        return B_2.a;
    }
}
