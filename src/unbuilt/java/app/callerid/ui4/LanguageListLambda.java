/*
 * Stores the arguments of a LanguageList call and replays it through CountryListKt.LanguageList
 * with the Composer that invoke receives. The arguments are the language list, the current
 * language, a selection callback, two booleans, a colour, a MutableState and a title.
 */
package app.callerid.ui4;

import app.ui.common.CountryListKt;
import com.gartenia.callerid.data.Language;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import lang.Unit;
import runtime.Composer;
import runtime.MutableState;
import runtime.RecomposeScopeImplKt;

import java.util.List;

public final class LanguageListLambda implements BinaryFunction {
    public final List languages;
    public final Language language;
    public final UnaryFunction onSelect;
    public final boolean enabled;
    public final boolean selected;
    public final long color;
    /**
     * The same MutableState instance is handed to every replay.
     */
    public final MutableState state;
    public final String title;
    public final int flags;
    public final int defaultFlags;

    public LanguageListLambda(List list, Language language, UnaryFunction onSelect, boolean z, boolean z2, long color, MutableState state, String title, int i, int i2) {
        this.languages = list;
        this.language = language;
        this.onSelect = onSelect;
        this.enabled = z;
        this.selected = z2;
        this.color = color;
        this.state = state;
        this.title = title;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Here flags is the changed word, so it is the one OR-ed with 1, while defaultFlags fills
        // the final slot unchanged.
        CountryListKt.LanguageList(this.languages, this.language, this.onSelect, this.enabled, this.selected, this.color, this.state, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
