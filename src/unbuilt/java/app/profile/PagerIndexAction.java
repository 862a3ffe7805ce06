package app.profile;

import core.Unit;

import runtime.ComposeStateHolder;

import app.functions.Function0;

/**
 * The constructor takes the page index first and caseIndex second, the reverse of the other
 * actions. Every case scrolls to the same stored page.
 */
public final class PagerIndexAction implements Function0 {
    public final int caseIndex;
    public final int index;
    public final ComposeStateHolder pager;

    public PagerIndexAction(int i, int i2, ComposeStateHolder pagerState) {
        this.caseIndex = i2;
        this.index = i;
        this.pager = pagerState;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                this.pager.scrollToPage(this.index);
                return Unit.INSTANCE;
            case 1:
                this.pager.scrollToPage(this.index);
                return Unit.INSTANCE;
            case 2:
                this.pager.scrollToPage(this.index);
                return Unit.INSTANCE;
            default:
                this.pager.scrollToPage(this.index);
                return Unit.INSTANCE;
        }
    }
}
