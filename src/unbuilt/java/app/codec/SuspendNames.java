/*
 * Holds a Pc.c_2 constant for the kotlin.suspend name and builds a Pc.a_2 when the class loads.
 */
package app.codec;

public abstract class SuspendNames {
    public static final Pc.c_2 SUSPEND_NAME = new Pc.c_2("kotlin.suspend");

    static {
        new Pc.a_2(oc.n_2.i, Pc.f_2.e("suspend"));
    }
}
