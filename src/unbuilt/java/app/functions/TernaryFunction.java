package app.functions;

/**
 * Three-argument callback; arguments and result are untyped, so callers cast.
 */
public interface TernaryFunction extends Ob.e_2 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
