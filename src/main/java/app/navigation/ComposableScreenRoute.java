/*
 * Hosts the main pager as a navigation destination. The constructor captures the pager state, nav
 * controller, padding, two mutable states and eleven view models, one of them typed as a
 * SettingsRepository. Each call to i casts its arguments as the other routes do and wraps the
 * composer in an a0.q_2. It takes a BlockCallersPreload for the current pager state from the
 * composer's slot and passes it to a0.d_2.f with the unit. Only then does it call
 * MainScreens.INSTANCE.mainPager with every captured value, so the preload block is in place
 * before the pager content on each invocation.
 */
package app.navigation;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import app.billing.SubscriptionViewModel;

import app.lorvitec.data.LorviTecViewModel;

import app.call.VoiceViewModel;

import app.lookup.CallLookupViewModel;

import app.settings.SettingsRepository;

import app.main.MainScreens;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.blocklist.BlockListRepository;

import app.ui.numbers.UserViewModel;

public final class ComposableScreenRoute implements cc.p_2 {
    public final androidx.compose.foundation.pager.PagerState host;
    public final NavHostController navController;
    public final PaddingValues padding;
    public final UserViewModel userViewModel;
    public final CallLookupViewModel callLookupViewModel;
    public final CategoriesViewModel categoriesViewModel;
    /**
     * Typed as SettingsRepository; mainPager receives it after secondNumberViewModel, not in
     * constructor order.
     */
    public final SettingsRepository featureViewModel;
    public final MutableState primaryState;
    public final SubscriptionViewModel subscriptionViewModel;
    public final SearchViewModel searchViewModel;
    public final LorviTecViewModel lorviTecViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    /**
     * toolsViewModel and voiceViewModel share the VoiceViewModel type, so swapping them in the
     * constructor or in the mainPager call compiles without error; each must keep its own slot.
     */
    public final VoiceViewModel toolsViewModel;
    public final VoiceViewModel voiceViewModel;
    public final MutableState secondaryState;
    public final app.news.NewsViewModel newsViewModel;

    public ComposableScreenRoute(androidx.compose.foundation.pager.PagerState host, NavHostController navController, PaddingValues padding, UserViewModel userViewModel, CallLookupViewModel callLookupViewModel, CategoriesViewModel categoriesViewModel, SettingsRepository featureViewModel, MutableState primaryState, SubscriptionViewModel subscriptionViewModel, SearchViewModel searchViewModel, LorviTecViewModel lorviTecViewModel, SecondNumberViewModel secondNumberViewModel, VoiceViewModel toolsViewModel, VoiceViewModel voiceViewModel, MutableState secondaryState, app.news.NewsViewModel newsViewModel) {
        this.host = host;
        this.navController = navController;
        this.padding = padding;
        this.userViewModel = userViewModel;
        this.callLookupViewModel = callLookupViewModel;
        this.categoriesViewModel = categoriesViewModel;
        this.featureViewModel = featureViewModel;
        this.primaryState = primaryState;
        this.subscriptionViewModel = subscriptionViewModel;
        this.searchViewModel = searchViewModel;
        this.lorviTecViewModel = lorviTecViewModel;
        this.secondNumberViewModel = secondNumberViewModel;
        this.toolsViewModel = toolsViewModel;
        this.voiceViewModel = voiceViewModel;
        this.secondaryState = secondaryState;
        this.newsViewModel = newsViewModel;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        kotlin.Unit unit = Ob.B_2.a;
        a0.q_2 composerImpl = new a0.q_2(composer);
        // Remembers the lookup effect keyed on the host and launches it once per key
        composerImpl.W(1686997048);
        androidx.compose.foundation.pager.PagerState host = this.host;
        // The block is rebuilt around the current host, so after the pager state changes the block
        // refers to the new one rather than the one captured earlier.
        boolean hostChanged = composerImpl.f(host);
        Object effect = composerImpl.L();
        // A new BlockCallersPreload is built only when host differs from the stored one or the slot
        // still holds a0.l_2.a. Otherwise the stored instance is reused, so recomposition does not
        // create a fresh block.
        if (hostChanged || effect == a0.l_2.a) {
            effect = new app.screen.preload.BlockCallersPreload(host);
            composerImpl.g0(effect);
        }
        kotlin.jvm.functions.Function2 block = (kotlin.jvm.functions.Function2) effect;
        composerImpl.p(false);
        a0.d_2.f(composerImpl, block, unit);
        // Argument order here differs from the constructor: lorviTecViewModel precedes
        // primaryState, voiceViewModel precedes secondNumberViewModel, and featureViewModel and
        // toolsViewModel follow secondNumberViewModel. primaryState and secondaryState are both
        // MutableState, so swapping them would also compile. The composer passed is the one taken
        // back from composerImpl, not the raw argument, with 0 as the change flag.
        MainScreens.INSTANCE.mainPager(this.host, this.navController, this.padding, this.userViewModel, this.callLookupViewModel, this.categoriesViewModel, this.lorviTecViewModel, this.primaryState, this.subscriptionViewModel, this.searchViewModel, this.voiceViewModel, this.secondNumberViewModel, this.featureViewModel, this.toolsViewModel, this.secondaryState, this.newsViewModel, composerImpl.getComposer(), 0);
        return unit;
    }
}
