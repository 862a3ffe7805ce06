/*
 * Holds four shared static wrappers. Each is built once when the class loads, from a composable
 * body, a false flag and a fixed integer key.
 */
package app.profile;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposableLambdas {
    /**
     * Wraps the singleton ContentLambda, which draws the close icon.
     */
    public static final i0.a_2 screenLambdaA = new i0.a_2(ContentLambda.INSTANCE, false, -1913096096);
    /**
     * This wrapper and the next two pass their row scope, composer and change flags unchanged to a
     * ButtonLabelComposable label. They differ only in which label they use: change plan, current
     * package or upgrade.
     */
    public static final i0.a_2 screenLambdaB = new i0.a_2((Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelComposable.Companion.getCHANGE_PLAN().invoke(row, composer, changed); return Unit.INSTANCE; }, false, -694753482);
    public static final i0.a_2 screenLambdaC = new i0.a_2((Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelComposable.Companion.getCURRENT_PACKAGE().invoke(row, composer, changed); return Unit.INSTANCE; }, false, -963493075);
    public static final i0.a_2 screenLambdaD = new i0.a_2((Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> { ButtonLabelComposable.Companion.getUPGRADE().invoke(row, composer, changed); return Unit.INSTANCE; }, false, 6109550);
}
