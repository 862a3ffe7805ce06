package app.functions;

/**
 * Two-argument callback; arguments and result are untyped, so callers cast.
 */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
