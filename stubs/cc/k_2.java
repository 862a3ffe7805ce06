// Stands for kotlin.jvm.functions.Function1 as the shrunk build names it (cc.k_2).
package cc;

public interface k_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
