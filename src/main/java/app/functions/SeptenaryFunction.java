/*
 * Declares a seven-parameter typed callback that extends only kotlin.Function, not a FunctionN
 * interface.
 */
package app.functions;

public interface SeptenaryFunction extends kotlin.Function {
    Object invoke(Float amount, u0.u_2 from, u0.u_2 to, Float lower, Float upper, a0.q_2 context, Integer flags);
}
