/*
 * Comparator for Map.Entry objects with String keys that ranks entries only by the script group of
 * the key's first character, so entries in the same group compare as equal. The ascending flag
 * swaps the ranks of the Arabic and Latin groups.
 */
package app.actions;

import java.util.Comparator;
import java.util.Map;

public final class LocaleSortComparator implements Comparator {
    public final boolean ascending;

    public LocaleSortComparator(boolean ascending) {
        this.ascending = ascending;
    }

    // Orders entries by the script of the key's first character: Arabic (U+0600-06FF, U+0750-077F)
    // and Latin letters form two groups whose order follows the flag; everything else comes last.
    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) ((Map.Entry) obj).getKey();
        String empty = "";
        // A null or empty key is treated as '\0', which lies in neither range and so ranks 2.
        Character ch = kotlin.text.StringsKt.firstOrNull(str == null ? "" : str);
        char otherChar = '\0';
        char firstChar;
        if (ch != null) {
            firstChar = ch;
        } else {
            firstChar = '\0';
        }
        boolean arabic = '\u0600' <= firstChar && firstChar < '\u0700' || '\u0750' <= firstChar && firstChar < '\u0780';
        int flag = this.ascending ? 1 : 0;
        // '[' and '{' directly follow 'Z' and 'z', so the Latin bounds cover A-Z and a-z only.
        // Example with ascending true: flag is 1, so a key starting U+0645 ranks 0 and a key
        // starting 'Z' ranks 1, and the Arabic entry sorts first; with false the ranks become 1
        // and 0.
        Integer group = arabic ? Integer.valueOf(flag ^ 1)
                : 'A' <= firstChar && firstChar < '[' || 'a' <= firstChar && firstChar < '{' ? Integer.valueOf(flag)
                : Integer.valueOf(2);
        String str2 = (String) ((Map.Entry) obj2).getKey();
        Character ch2 = kotlin.text.StringsKt.firstOrNull(str2 != null ? str2 : empty);
        if (ch2 != null) {
            otherChar = ch2;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(group,
                '\u0600' <= otherChar && otherChar < '\u0700' || '\u0750' <= otherChar && otherChar < '\u0780' ? Integer.valueOf(flag ^ 1)
                : 'A' <= otherChar && otherChar < '[' || 'a' <= otherChar && otherChar < '{' ? Integer.valueOf(flag) : Integer.valueOf(2));
    }
}
