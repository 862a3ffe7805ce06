// Stands for androidx.multidex.MultiDex under its short name: l is install, which has nothing to do where the runtime loads every dex file itself (API 21+, the JVM).
package b.q;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void l(Context context) {
    }
}
