/*
 * Declares a one-argument callback over Object values, typed as Kotlin's Function1.
 */
package app.functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object obj);
}
