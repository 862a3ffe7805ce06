// Stands for ButterKnife's view-lookup helper (butterknife.internal.Utils) under its short name; hands on to it.
package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Each method passes its arguments unchanged to one butterknife.internal.Utils view lookup.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static View c(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
