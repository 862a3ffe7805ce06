/*
 * Zero-argument action that writes a fixed index into shared integer state when invoked. Every
 * case index, known or unknown, performs the same write.
 */
package app.profile;

import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class PagerIndexAction implements Function0 {
    public final int caseIndex;
    public final int index;
    public final MutableIntState pager;

    /**
     * The first argument is the index to write; the second is the case index.
     */
    public PagerIndexAction(int i, int i2, MutableIntState pagerState) {
        this.caseIndex = i2;
        this.index = i;
        this.pager = pagerState;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                // The index is stored as given, with no range check against any page count.
                this.pager.setIntValue(this.index);
                return Unit.INSTANCE;
            case 1:
                this.pager.setIntValue(this.index);
                return Unit.INSTANCE;
            case 2:
                this.pager.setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                this.pager.setIntValue(this.index);
                return Unit.INSTANCE;
        }
    }
}
