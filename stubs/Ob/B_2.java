// Stands for kotlin.Unit as the shrunk build names it (Ob.B_2): field a is Unit.INSTANCE.
package Ob;

public final class B_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private B_2() {
    }
}
