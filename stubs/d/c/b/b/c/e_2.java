// Stands for Play services' GoogleApiAvailability under its short name (q is getInstance, i is
// isGooglePlayServicesAvailable, m is isUserResolvableError): the Play services stand-ins here are
// always there, so the check answers 0 (SUCCESS).
package d.c.b.b.c;

import android.content.Context;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 q() {
        return INSTANCE;
    }

    public int i(Context context) {
        return 0;
    }

    public boolean m(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
