/*
 * Declares a three-argument callback over Object values, typed as Kotlin's Function3.
 */
package app.functions;

public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3);
}
