/*
 * Defines nine static i0.a_2 values, keyA to keyI, each pairing the SettingKind constant of the
 * same letter with false and a fixed int. They are built once, when the class is first
 * initialized, and ExtraSettingKeys adds J and K in the same way.
 */
package app.callerid.contact2;

import i0.a_2;

public abstract class SettingKeys {

    public static final a_2 keyA = new a_2(SettingKind.kindA, false, 1728845282);

    public static final a_2 keyB = new a_2(SettingKind.kindB, false, 1806966371);

    public static final a_2 keyC = new a_2(SettingKind.kindC, false, -984410046);

    public static final a_2 keyD = new a_2(SettingKind.kindD, false, -718591739);

    public static final a_2 keyE = new a_2(SettingKind.kindE, false, -1089415889);

    public static final a_2 keyF = new a_2(SettingKind.kindF, false, -82734642);

    public static final a_2 keyG = new a_2(SettingKind.kindG, false, 923946605);

    public static final a_2 keyH = new a_2(SettingKind.kindH, false, 1930627852);

    public static final a_2 keyI = new a_2(SettingKind.kindI, false, -585628727);
}
