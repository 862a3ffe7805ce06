package app.functions;

/**
 * Two-argument callback; callers cast both arguments and the result themselves.
 */
public interface BinaryFunction extends Ob.e_2 {
    Object invoke(Object obj, Object obj2);
}
