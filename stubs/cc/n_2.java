// Stands for kotlin.jvm.functions.Function2 as the shrunk build names it (cc.n_2).
package cc;

public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
