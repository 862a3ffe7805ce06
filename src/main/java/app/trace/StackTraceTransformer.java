/*
 * Single-method contract mapping an array of stack trace elements to another array.
 */
package app.trace;

public interface StackTraceTransformer {
  StackTraceElement[] transform(StackTraceElement[] elements);
}
