// Stands for kotlin.jvm.functions.Function0 as the shrunk build names it (cc.a_2).
package cc;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
