/*
 * Builds int tables when the class loads that map positions in the values() arrays of Kc.z_2 and
 * Kc.f0_2 to 1-based case numbers. A position that is never assigned keeps Java's default of 0, so
 * it matches no numbered case.
 */
package app.codec;

import Kc.f0_2;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$Kc$z_2;
    public static final int[] $SwitchMap$Kc$f0_2;

    static {
        // The table is as long as Kc.z_2.values(), and positions 0 to 3 get cases 1 to 4 in order.
        int[] firstMap = new int[Kc.z_2.values().length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Kc$z_2 = firstMap;
        int[] secondMap = new int[y.i_2.f(4).length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The order here is not sequential: positions 0 and 1 get 1 and 2, but 4 gets 3, 2 gets 4,
        // 3 gets 5 and 5 gets 6.
        int[] thirdMap = new int[f0_2.values().length];
        try {
            thirdMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Kc$f0_2 = thirdMap;
    }
}
