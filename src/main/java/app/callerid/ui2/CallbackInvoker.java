/*
 * Turns one of a DialButton's two handlers into a no-argument cc.a_2: index 0 always calls the
 * button's onClick, and any other index calls onLongClick only when that getter returns non-null,
 * doing nothing otherwise.
 */
package app.callerid.ui2;

public final class CallbackInvoker implements cc.a_2 {
    public final int index;
    public final DialButton owner;

    public CallbackInvoker(DialButton owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override // cc.a_2
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.owner.getOnClick().invoke();
                return Ob.B_2.a;
            default:
                kotlin.jvm.functions.Function0 onLongClick = this.owner.getOnLongClick();
                if (onLongClick != null) {
                    onLongClick.invoke();
                }
                return Ob.B_2.a;
        }
    }
}
