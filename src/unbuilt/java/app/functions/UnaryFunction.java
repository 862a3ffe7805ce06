package app.functions;

/**
 * Single-argument callback; argument and result are untyped, so callers cast.
 */
public interface UnaryFunction extends Ob.e_2 {
    Object invoke(Object obj);
}
