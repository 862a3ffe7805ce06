/*
 * Replays ComposeHelpers.SectionHeader with a stored ImageVectorHolder, an int and a nullable
 * Integer, taking the Composer from invoke's first argument.
 */
package app.callerid.ui4;

import app.ui.screens.ComposeHelpers;
import app.functions.BinaryFunction;
import lang.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;
import vector.ImageVectorHolder;

public final class IconContentLambda implements BinaryFunction {

    public final ImageVectorHolder text;
    public final int modifier;
    public final Integer resId;
    public final int changed;

    public IconContentLambda(ImageVectorHolder imageVector, int i, Integer num, int changed) {
        text = imageVector;
        modifier = i;
        resId = num;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only three values and one changed word, OR-ed with 1, are passed. resId is forwarded
        // even when it is null.
        ComposeHelpers.SectionHeader(this.text, this.modifier, this.resId, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
