/*
 * Declares a four-argument callback over Object values, typed as Kotlin's Function4.
 */
package app.functions;

public interface QuaternaryFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
