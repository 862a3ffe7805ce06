/*
 * Holds a shared Pc.c_2 constant built from the experimental coroutines Continuation class name.
 */
package app.codec;

public abstract class ContinuationClassHolder {
    public static final Pc.c_2 CONTINUATION_CLASS_ID = new Pc.c_2("kotlin.coroutines.experimental.Continuation");
}
