/*
 * Holds two more static i0.a_2 values, created once in a static initializer from SettingKind.kindJ
 * and SettingKind.kindK, each with false and a fixed int.
 */
package app.callerid.contact2;

import i0.a_2;

public abstract class ExtraSettingKeys {
    public static final a_2 keyJ;
    public static final a_2 keyK;


    static {
        SettingKind kindJ = SettingKind.kindJ;
        keyJ = new a_2(kindJ, false, 833630565);
        SettingKind kindK = SettingKind.kindK;
        keyK = new a_2(kindK, false, 1268131214);


    }
}
