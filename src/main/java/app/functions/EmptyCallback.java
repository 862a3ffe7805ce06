/*
 * Lets a type count as a kotlin.Function while declaring no methods of its own.
 */
package app.functions;

public interface EmptyCallback extends kotlin.Function {}
