package app.callerid.ui4;

/**
 * A zero-argument action that runs a wrapped action and returns Unit.
 */
public final class DelegatingAction implements cc.a_2 {
    /**
     * The switch in invoke reads this value, but every branch runs the same delegate call. That
     * includes the default branch for values outside 0 to 6, so the index never changes the
     * result.
     */
    public final int index;
    public final cc.a_2 $delegate;

    public DelegatingAction(cc.a_2 function0, int i) {
        this.index = i;
        this.$delegate = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The delegate's own return value is dropped, and callers always get Ob.B_2.a.
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 1:
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 2:
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 3:
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 4:
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 5:
                this.$delegate.invoke();
                return Ob.B_2.a;
            case 6:
                this.$delegate.invoke();
                return Ob.B_2.a;
            default:
                this.$delegate.invoke();
                return Ob.B_2.a;
        }
    }
}
