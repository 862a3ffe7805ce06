// Stands for kotlin.jvm.functions.Function3 as the shrunk build names it (cc.o_2).
package cc;

public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
