/*
 * Wraps a no-argument function so it can be passed where a cc.a_2 is expected, and runs the
 * wrapped function on each invoke. The stored kind does not change behaviour: every branch,
 * including default, makes the same call and returns the same result object.
 */
package app.callerid.ui2;

public final class DelegatingAction implements cc.a_2 {
    // Identifies the call site that created this wrapper; every branch runs the delegate
    public final int kind;
    /**
     * The delegate is not null-checked at construction, so a null delegate only fails when invoke
     * runs.
     */
    public final kotlin.jvm.functions.Function0 delegate;

    /**
     * The constructor takes the function before the kind, the reverse of the field order.
     */
    public DelegatingAction(kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases, and any other value falls to default, which does the
        // same thing, so adding a new kind needs no new case.
        switch (this.kind) {
            case 0:
                // The delegate's own return value is discarded, and any exception it throws
                // reaches the caller unchanged.
                this.delegate.invoke();
                return Ob.B_2.a;
            case 1:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 2:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 3:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 4:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 5:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 6:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 7:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 8:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 9:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 10:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 11:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 12:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 13:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 14:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 15:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 16:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 17:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 18:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 19:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 20:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 21:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 22:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 23:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 24:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 25:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 26:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 27:
                this.delegate.invoke();
                return Ob.B_2.a;
            case 28:
                this.delegate.invoke();
                return Ob.B_2.a;
            // Negative values and values above 28 land here.
            default:
                this.delegate.invoke();
                return Ob.B_2.a;
        }
    }
}
