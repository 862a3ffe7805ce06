// Stands for a composable lambda's entry checks by a readable name: its $changed unboxed and
// kotlin.jvm.internal.Intrinsics.checkNotNullParameter on its two parameters.
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkComposableArgs(Number changed, Object p1, String name1, Object p2, String name2) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(p1, name1);
        Intrinsics.checkNotNullParameter(p2, name2);
    }
}
