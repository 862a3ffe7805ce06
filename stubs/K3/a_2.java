// Stands for the merged helper the shrunk build names K3.a_2: s = a composable lambda's entry
// checks (its $changed unboxed, kotlin.jvm.internal.Intrinsics.checkNotNullParameter on its two
// parameters).
package K3;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void s(Number changed, Object p1, String name1, Object p2, String name2) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(p1, name1);
        Intrinsics.checkNotNullParameter(p2, name2);
    }
}
