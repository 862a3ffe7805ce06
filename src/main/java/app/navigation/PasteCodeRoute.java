/*
 * Composes a route that opens the search screen with whatever text is on the system clipboard. The
 * clipboard is read from the context given at construction each time the route's content is
 * composed. The text of the first clip item becomes the search screen's initial query, and the
 * view models and navigation state are passed through unchanged.
 */
package app.navigation;

import android.content.ClipData;

import android.content.ClipboardManager;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import app.callerid.ui.SearchScreenKt;

import app.billing.SubscriptionViewModel;

import app.call.VoiceViewModel;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

/**
 * SearchWithCopiedScreen: the search screen for the text on the clipboard (the widgets' "search the
 * copied number"), or for nothing when the clipboard holds no text.
 */
public final class PasteCodeRoute implements cc.p_2 {

    /**
     * Used to look up the clipboard service on each composition of the route.
     */
    public final Context context;

    public final NavHostController navController;

    public final PaddingValues padding;

    public final CategoriesViewModel categoriesViewModel;

    public final UserViewModel userViewModel;

    public final SearchViewModel searchViewModel;

    public final SubscriptionViewModel subscriptionViewModel;

    public final SecondNumberViewModel secondNumberViewModel;

    public final VoiceViewModel voiceViewModel;

    public PasteCodeRoute(Context context, NavHostController navController, PaddingValues padding, CategoriesViewModel categoriesViewModel, UserViewModel userViewModel, SearchViewModel searchViewModel, SubscriptionViewModel subscriptionViewModel, SecondNumberViewModel secondNumberViewModel, VoiceViewModel voiceViewModel) {
        this.context = context;
        this.navController = navController;
        this.padding = padding;
        this.categoriesViewModel = categoriesViewModel;
        this.userViewModel = userViewModel;
        this.searchViewModel = searchViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.secondNumberViewModel = secondNumberViewModel;
        this.voiceViewModel = voiceViewModel;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        // Each step here can come up empty, and all of these give a null query: no clipboard
        // service, no primary clip, a clip with zero items, or a first item without text (such as
        // a URI or intent, for which getText returns null).
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        // Only item 0 is read; when a clip holds several items, the search uses the first one's
        // text.
        CharSequence copied = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        // The copied text is passed on as it is, with no trimming or checking here.
        SearchScreenKt.SearchScreen(navController, padding, categoriesViewModel, userViewModel, searchViewModel, subscriptionViewModel,
            secondNumberViewModel, voiceViewModel, copied != null ? copied.toString() : null, null, composer, 0);
        return Ob.B_2.a;
    }
}
