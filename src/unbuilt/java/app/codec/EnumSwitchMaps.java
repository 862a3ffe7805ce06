/*
 * Builds, once when the class is initialized, tables that turn an enum constant's ordinal into a
 * small case label for switch statements. Each table is sized from its enum's constant array and
 * filled by ordinal. Labels count up from 1 in case order. A reader indexes a table with ordinal()
 * and switches on the result, and an entry still 0 takes the default branch. Two of the tables are
 * exposed through public static final fields.
 */
package app.codec;

import Kc.N_2;
import Kc.V;
import Kc.f0_2;

/**
 * Tables from an enum ordinal to a 1-based case label. An ordinal left unset stays 0, which
 * matches no case.
 */
public abstract class EnumSwitchMaps {
    /**
     * Filled from firstMap, where ordinals 0 to 3 map straight to labels 1 to 4, so the constant
     * with ordinal 2 reads 3.
     */
    public static final int[] $SwitchMap$Kc$A_2;
    /**
     * Filled from thirdMap; for example, ordinal 4 reads 3 and ordinal 5 reads 6.
     */
    public static final int[] $SwitchMap$Kc$f0_2;

    static {
        // Sized from values(), so a constant added later reads 0 instead of causing an index
        // error.
        int[] firstMap = new int[Kc.A_2.values().length];
        // Each store has its own try, so one failing entry leaves the others filled.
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
        $SwitchMap$Kc$A_2 = firstMap;
        // Labels follow case order, not ordinal order: ordinal 1 gets 4 and ordinal 2 gets 2.
        int[] secondMap = new int[y.i_2.f(4).length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0 to 5 all get labels, but they are stored out of ordinal order.
        int[] thirdMap = new int[f0_2.values().length];
        try {
            thirdMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 4 takes label 3, so ordinals 2 and 3 shift to labels 4 and 5.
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
        // Ordinals 0 to 6 map straight to labels 1 to 7, so Kc.i_2 needs at least seven constants
        // or a later store overruns the array.
        int[] fourthMap = new int[Kc.i_2.values().length];
        try {
            fourthMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            fourthMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after all of thirdMap's stores, so it holds the full table
        // when initialization ends.
        $SwitchMap$Kc$f0_2 = thirdMap;
        // Six ordinals map straight to labels 1 to 6 in an array whose length comes from
        // y.i_2.f(6).
        int[] fifthMap = new int[y.i_2.f(6).length];
        try {
            fifthMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fifthMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fifthMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fifthMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fifthMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fifthMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // sixthMap and seventhMap keep ordinal order, with three and four labels.
        int[] sixthMap = new int[V.values().length];
        try {
            sixthMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sixthMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sixthMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] seventhMap = new int[N_2.values().length];
        try {
            seventhMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            seventhMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            seventhMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            seventhMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Only indexes 0 to 2 are stored, so an array longer than three leaves its later entries
        // at 0.
        int[] eighthMap = new int[y.i_2.f(3).length];
        try {
            // Ordinal 0 receives the last label, 3, after ordinals 1 and 2.
            eighthMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eighthMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eighthMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
