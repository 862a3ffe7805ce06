/*
 * Holds the arguments of ImageUploads.CategoryListScreen so the call can run later as a
 * two-argument function that takes the composer. invoke forwards every stored value in constructor
 * order and passes a0.d_2.b0(flags | 1) as the final argument.
 */
package app.signup;

import E.k0_2;

import H3.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.lookup.CallLookupViewModel;

import androidx.compose.runtime.Composer;

import app.ui.ImageUploads;

import app.repository.CategoryRepository;

import callerid.verification.CallerIdVerifier;

import com.gartenia.callerid.data.Language;

import java.util.List;

public final class RefreshContentLambda implements Function2 {
    public final k0_2 navigator;
    public final List items;
    public final u_2 session;
    public final Language language;
    public final CallLookupViewModel theme;
    public final CallerIdVerifier preferences;
    public final CategoryRepository viewModel;
    public final int index;
    public final int flags;

    public RefreshContentLambda(k0_2 paddingValues, List list, u_2 navController, Language language, CallLookupViewModel callLookupViewModel,
                                CallerIdVerifier callerIdVerifier, CategoryRepository categoryRepository, int index, int i) {
        // Fields keep their own names: navigator receives the paddingValues argument, session the
        // navController, theme the CallLookupViewModel and preferences the CallerIdVerifier.
        this.navigator = paddingValues;
        this.items = list;
        this.session = navController;
        this.language = language;
        this.theme = callLookupViewModel;
        this.preferences = callerIdVerifier;
        this.viewModel = categoryRepository;
        this.index = index;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit keeps the other bits: flags 6 becomes 7 before b0 is applied, and
        // flags 1 stays 1.
        int updatedFlags = a0.d_2.b0(flags | 1);

        ImageUploads.CategoryListScreen(navigator, items, session, language, theme, preferences, viewModel, index, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
