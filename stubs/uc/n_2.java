// Stands for a kotlin-reflect internal member scope as the shrunk build names it (uc.n_2): e.D = the
// names it declares, b and c = the two lookups by name, h(i) = its null-argument failure.
package uc;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class n_2 {
    public static final class Names {
        public final Function0 D;

        public Names(Function0 D) {
            this.D = D;
        }
    }

    public final Names e;
    public final Function1 b;
    public final Function1 c;

    public n_2(Names e, Function1 b, Function1 c) {
        this.e = e;
        this.b = b;
        this.c = c;
    }

    public static void h(int i) {
        throw new IllegalArgumentException("Argument " + i + " must not be null");
    }
}
