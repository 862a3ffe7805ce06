/*
 * Declares a two-argument callback over Object values, typed as Kotlin's Function2.
 */
package app.functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
