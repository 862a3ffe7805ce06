/*
 * Describes the app's screens to a Navigation Compose NavGraphBuilder and then acts on the start
 * deep link. One object holds the shared view models, states, context and coroutine scope, and
 * each time it is applied to a builder it walks through every screen in a fixed order. For each
 * screen it builds a route object from a subset of those shared values, plus optional typed
 * arguments and http/https deep links, and passes them with the route string to ec.a_2.n. After
 * all screens, it reads currentDeepLink and, for four known links, starts a coroutine in scope
 * that gets the navController, the link state and accountState.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues as k0_2
import androidx.navigation.NavHostController as G_2
import androidx.compose.foundation.pager.PagerState as e_2
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.billing.SubscriptionViewModel
import app.blocklist.BlockListRepository
import app.lorvitec.data.LorviTecViewModel
import app.news.NewsViewModel
import app.call.VoiceViewModel
import app.lookup.CallLookupViewModel
import app.navigation.args.NavArgumentSetup
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.settings.SettingsRepository
import app.ui.numbers.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Because the class is a (NavGraphBuilder) -> Unit, an instance can be passed wherever a
 * graph-building lambda of that type is expected. Every constructor value is stored as a public
 * property and read again on each invoke, so later changes to the MutableState contents are
 * visible to the route objects that received the same state instances. blockListRepository and
 * analyticsTracker share a type, so swapping them at a call site still compiles.
 */
class AppNavGraph(
    val currentDeepLink: MutableState<String?>,
    val scope: CoroutineScope,
    val navController: G_2,
    val userRepository: UserViewModel,
    val sessionStore: k0_2,
    val searchRepository: CallLookupViewModel,
    val contactRepository: CategoriesViewModel,
    val callerIdState: MutableState<Boolean>,
    val accountState: e_2,
    val settingsRepository: SettingsRepository,
    val premiumState: MutableState<Boolean>,
    val profileRepository: SubscriptionViewModel,
    val subscriptionManager: SearchViewModel,
    val guideRepository: LorviTecViewModel,
    val numberRepository: SecondNumberViewModel,
    val blockListRepository: VoiceViewModel,
    val analyticsTracker: VoiceViewModel,
    val conversationState: MutableState<List<Any>>,
    val supportState: MutableState<ChatMessage?>,
    val context: Context,
    val newsViewModel: NewsViewModel
) : (NavGraphBuilder) -> Unit {

    /**
     * Each call builds new route objects and argument lists, so applying the same instance to two
     * builders gives each builder its own copies. The deep-link check runs on every invoke, not
     * once per app start.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Every screen uses the same call shape: builder, route string, argument list or null,
        // deep-link list or null, route content wrapped by i0.a_2 with true and a per-screen
        // number, then a trailing number. Across this file the trailing number follows the lists
        // passed: 126 with neither list, 124 with arguments only, 122 with deep links only and 120
        // with both. Keep that pairing when adding or removing a list.
        ec.a_2.n(navGraphBuilder, "SplashScreen", null, null,
            i0.a_2(ComposableRoute(navController, userRepository, 0), true, 1800488393)
            , 126)
        // DeleteAccountRoute is built here with trailing 1 and again for SupportCenterScreen with
        // trailing 0 and different arguments. Kotlin picks the overload from argument types and
        // order, so reordering arguments may pick another overload or fail to compile.
        val loginRoute = DeleteAccountRoute(navController, sessionStore, searchRepository, contactRepository, 1)
        // The name in navArgument must match the {accountDeleted} placeholder in the route string,
        // or that argument is not filled from the route.
        val loginArguments = listOf(navArgument("accountDeleted", NavArgumentSetup(27)))
        ec.a_2.n(navGraphBuilder, "LoginScreen/{accountDeleted}", loginArguments, null,
            i0.a_2(loginRoute, true, 179012466)
            , 124)
        // RouteContent gets the same three values for six screens, which differ only in the
        // trailing number: 0 Share, 1 About, 2 EditProfile, 3 CallerIdSettings, 4 Verification and
        // 5 OtpVerification.
        val verificationRoute = RouteContent(navController, sessionStore, userRepository, 4)
        val verificationArguments = listOf(navArgument("deviceToken", NavArgumentSetup(3)),
            navArgument("verificationCode", NavArgumentSetup(15)))
        // The pattern has three placeholders, so a route of the form VerificationScreen/a/b/c sets
        // deviceToken=a, userId=b and verificationCode=c.
        ec.a_2.n(navGraphBuilder, "VerificationScreen/{deviceToken}/{userId}/{verificationCode}",
            verificationArguments, null,
            i0.a_2(verificationRoute, true, 887038737)
            , 124)
        // Both declared argument names appear as placeholders in the route string below, in the
        // same order.
        val otpRoute = RouteContent(navController, sessionStore, userRepository, 5)
        val otpArguments = listOf(navArgument("userId", NavArgumentSetup(22))
        , navArgument("phoneNumberWithCountryCode", NavArgumentSetup(24)))
        ec.a_2.n(navGraphBuilder, "OtpVerificationScreen/{userId}/{phoneNumberWithCountryCode}",
            otpArguments, null,
            i0.a_2(otpRoute, true, 1595065008)
            , 124)
        // These two patterns cover the bare host for both schemes and are attached to HomeScreen.
        // The when block at the end has no branch for them, so a start link equal to the bare host
        // is only logged there.
        val homeDeepLinks = listOf(
            navDeepLink { uriPattern = "https://links.example" },
            navDeepLink { uriPattern = "http://links.example" })
        // ScreenContent receives the full shared set for six screens, which differ only in the
        // trailing number: 0 Home, 1 Settings, 2 BlockCallers, 3 Guide, 4 GuideSwipe and 5
        // SecondNumber.
        val homeRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 0, newsViewModel)
        // This is one of the screens that passes deep links but no arguments, so the trailing
        // number is 122.
        ec.a_2.n(navGraphBuilder, "HomeScreen", null, homeDeepLinks, i0.a_2(homeRoute,
            true, -1991876017)
            , 122)
        val shareRoute = RouteContent(navController, sessionStore, userRepository, 0)
        ec.a_2.n(navGraphBuilder, "ShareScreen", null, null,
            i0.a_2(shareRoute, true, -1283849746)
            , 126)
        // The /services patterns are also checked as exact strings in the final when block.
        // Changing one without the other makes the two disagree.
        val premiumDeepLinks = listOf(
            navDeepLink { uriPattern = "https://links.example/services" },
            navDeepLink { uriPattern = "http://links.example/services" })
        // This overload takes supportState first. The other SubscriptionRoute call, for
        // Buy2ndNumCoinsScreen, passes different values in a different order.
        val premiumRoute = SubscriptionRoute(supportState, navController, userRepository, sessionStore,
            profileRepository, subscriptionManager)
        ec.a_2.n(navGraphBuilder, "PremiumScreen", null, premiumDeepLinks, i0.a_2(premiumRoute,
            true, -575823475)
            , 122)
        // This call passes userRepository and accountState where LoginScreen passes
        // searchRepository and contactRepository. Together with the trailing 0, that is how the
        // support center instance differs from the login one.
        val supportCenterRoute = DeleteAccountRoute(navController, sessionStore, userRepository, accountState, 0)
        ec.a_2.n(navGraphBuilder, "SupportCenterScreen", null, null,
            i0.a_2(supportCenterRoute, true, 132202796)
            , 126)
        // This is the only screen that has both an argument and deep links, which is why its
        // trailing number is 120.
        val searchArguments = listOf(navArgument("phoneNumber", NavArgumentSetup(25)))
        val searchDeepLinks = listOf(
            navDeepLink { uriPattern = "https://links.example/search" },
            navDeepLink { uriPattern = "http://links.example/search" })
        val searchRoute = PhoneNumberRoute(navController, sessionStore, contactRepository, userRepository,
            subscriptionManager, profileRepository, numberRepository, analyticsTracker)
        // The deep-link patterns contain no {phoneNumber} segment, while the route string does.
        ec.a_2.n(navGraphBuilder, "SearchScreen/{phoneNumber}", searchArguments
        , searchDeepLinks, i0.a_2(searchRoute,
            true, 840229067)
            , 120)
        // The searchWithCopied patterns match the strings in the final when block, where they lead
        // to openSearchWithCopiedLink.
        val searchWithCopiedDeepLinks = listOf(
            navDeepLink { uriPattern = "https://links.example/searchWithCopied" },
            navDeepLink { uriPattern = "http://links.example/searchWithCopied" })
        // This is the only route object here that receives the Android context.
        val searchWithCopiedRoute = PasteCodeRoute(context, navController, sessionStore, contactRepository,
            userRepository, subscriptionManager, profileRepository, numberRepository, analyticsTracker)
        ec.a_2.n(navGraphBuilder, "SearchWithCopiedScreen", null, searchWithCopiedDeepLinks,
            i0.a_2(searchWithCopiedRoute,
            true, 1548255338)
            , 122)
        // The /profile links are attached to SettingsScreen, and the final when block sends the
        // same strings to openProfileLink.
        val settingsDeepLinks = listOf(
            navDeepLink { uriPattern = "https://links.example/profile" },
            navDeepLink { uriPattern = "http://links.example/profile" })
        // This uses the same constructor and values as HomeScreen but trailing number 1.
        val settingsRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 1, newsViewModel)
        ec.a_2.n(navGraphBuilder, "SettingsScreen", null, settingsDeepLinks, i0.a_2(settingsRoute,
            true, -636233764)
            , 122)
        val aboutRoute = RouteContent(navController, sessionStore, userRepository, 1)
        ec.a_2.n(navGraphBuilder, "AboutScreen", null, null,
            i0.a_2(aboutRoute, true, 71792507)
            , 126)
        val editProfileRoute = RouteContent(navController, sessionStore, userRepository, 2)
        ec.a_2.n(navGraphBuilder, "EditProfileScreen", null, null,
            i0.a_2(editProfileRoute, true, 779818778)
            , 126)
        // ComposableRoute with navController, userRepository and an index is used twice: 0 for
        // SplashScreen and 1 here. The two-argument overload further down takes sessionStore
        // first.
        val youArePremiumRoute = ComposableRoute(navController, userRepository, 1)
        ec.a_2.n(navGraphBuilder, "YouArePremiumScreen", null, null,
            i0.a_2(youArePremiumRoute, true, 1487845049)
            , 126)
        val callerIdSettingsRoute = RouteContent(navController, sessionStore, userRepository, 3)
        ec.a_2.n(navGraphBuilder, "CallerIdSettingsScreen", null, null,
            i0.a_2(callerIdSettingsRoute, true, -2099095976)
            , 126)
        // This uses trailing number 2. Its swipe counterpart below uses ComposableScreenRoute
        // instead, which takes no callerIdState and no index.
        val blockCallersRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 2, newsViewModel)
        ec.a_2.n(navGraphBuilder, "BlockCallersScreen", null, null,
            i0.a_2(blockCallersRoute, true, -1391069705)
            , 126)
        val blockCallersSwipeRoute = ComposableScreenRoute(accountState, navController, sessionStore,
            userRepository, searchRepository, contactRepository, settingsRepository, premiumState,
            profileRepository, subscriptionManager, guideRepository, numberRepository, blockListRepository
            , analyticsTracker, conversationState, newsViewModel)
        ec.a_2.n(navGraphBuilder, "BlockCallersScreenSwipe", null, null,
            i0.a_2(blockCallersSwipeRoute, true, -683043434)
            , 126)
        // Guide and GuideSwipe differ only in trailing number 3 versus 4.
        val guideRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 3, newsViewModel)
        ec.a_2.n(navGraphBuilder, "GuideScreen", null, null,
            i0.a_2(guideRoute, true, 24982837)
            , 126)
        val guideSwipeRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 4, newsViewModel)
        ec.a_2.n(navGraphBuilder, "GuideScreenSwipe", null, null,
            i0.a_2(guideSwipeRoute, true, 733009108)
            , 126)
        // GuideScreen without arguments is registered above. This pattern adds three segments, so
        // GuideScreen/a/b/c fills name=a, selectedCountryCode=b and categoryId=c, while plain
        // GuideScreen matches the earlier screen.
        val guideCategoryArguments = listOf(navArgument("name", NavArgumentSetup(28))
        , navArgument("selectedCountryCode", NavArgumentSetup(29)), navArgument("categoryId", NavArgumentSetup(0))
        )
        // CountrySelectRoute with a trailing index is used with 0 here and 1 for subcategories.
        // The entity screen uses an overload with sessionStore first and no index.
        val guideCategoryRoute = CountrySelectRoute(navController, sessionStore, userRepository, guideRepository, 0)
        ec.a_2.n(navGraphBuilder, "GuideScreen/{name}/{selectedCountryCode}/{categoryId}", guideCategoryArguments
        , null, i0.a_2(guideCategoryRoute, true, 1441035379)
            , 124)
        // The argument names match the category screen's, but the NavArgumentSetup numbers differ
        // (2, 4, 5 versus 28, 29, 0).
        val guideSubcategoriesArguments = listOf(navArgument("name", NavArgumentSetup(2))
        , navArgument("selectedCountryCode", NavArgumentSetup(4)), navArgument("categoryId", NavArgumentSetup(5))
        )
        val guideSubcategoriesRoute = CountrySelectRoute(navController, sessionStore, userRepository, guideRepository, 1)
        ec.a_2.n(navGraphBuilder, "GuideSubcategoriesScreen/{name}/{selectedCountryCode}/{categoryId}",
            guideSubcategoriesArguments
        , null, i0.a_2(guideSubcategoriesRoute, true, -162255843)
            , 124)
        // This is a single-segment argument, so GuideEntityScreen/x sets entityId=x.
        val guideEntityArguments = listOf(navArgument("entityId", NavArgumentSetup(6)))
        val guideEntityRoute = CountrySelectRoute(sessionStore, navController, userRepository, guideRepository)
        ec.a_2.n(navGraphBuilder, "GuideEntityScreen/{entityId}", guideEntityArguments
        , null, i0.a_2(guideEntityRoute, true, 545770428)
            , 124)
        val sorryRoute = ComposableRoute(sessionStore, navController)
        ec.a_2.n(navGraphBuilder, "WeAreSorryForYouToGoneScreen", null, null,
            i0.a_2(sorryRoute, true, 1253796699)
            , 126)
        // The leave-flow screen gets accountState along with several view models, but no contact
        // or settings repositories.
        val whyLeaveRoute = ComposableContentRoute(sessionStore, navController, userRepository,
            subscriptionManager, analyticsTracker, numberRepository, accountState)
        ec.a_2.n(navGraphBuilder, "WhyDoYouWantToGoScreen", null, null,
            i0.a_2(whyLeaveRoute, true, 1961822970)
            , 126)
        val secondNumberRoute = ScreenContent(callerIdState, accountState, navController, sessionStore, userRepository,
            searchRepository, contactRepository, guideRepository, premiumState, profileRepository,
            subscriptionManager, analyticsTracker, numberRepository, settingsRepository, blockListRepository
            , conversationState, 5, newsViewModel)
        ec.a_2.n(navGraphBuilder, "SecondNumberScreen", null, null,
            i0.a_2(secondNumberRoute, true, -1625118055)
            , 126)
        // Only this SimpleScreenRoute call puts userRepository before numberRepository and has no
        // trailing number. The others pass numberRepository first with indices 1 Expenses, 2
        // BlockList, 3 GetNewNumber and 4 ProfileCallLog.
        val setSecurityRoute = SimpleScreenRoute(navController, sessionStore, userRepository, numberRepository)
        ec.a_2.n(navGraphBuilder, "SecondNumberSetSecurityScreen", null, null,
            i0.a_2(setSecurityRoute, true, -917091784)
            , 126)
        val expensesRoute = SimpleScreenRoute(navController, sessionStore, numberRepository, userRepository, 1)
        ec.a_2.n(navGraphBuilder, "SecondNumExpensesScreen", null, null,
            i0.a_2(expensesRoute, true, -209065513)
            , 126)
        // ModelScreenRoute with index 0 here and 1 for SecondNumBlockScreen shares the same
        // argument list. AddContactProfileScreen uses a version with no index and
        // contactRepository third.
        val balanceRoute = ModelScreenRoute(navController, sessionStore, numberRepository, userRepository,
            contactRepository, 0)
        ec.a_2.n(navGraphBuilder, "SecondNumBalanceScreen", null, null,
            i0.a_2(balanceRoute, true, 498960758)
            , 126)
        // This overload starts with navController and takes numberRepository and contactRepository
        // instead of supportState and subscriptionManager.
        val buyCoinsRoute = SubscriptionRoute(navController, sessionStore, numberRepository, profileRepository,
            userRepository, contactRepository)
        ec.a_2.n(navGraphBuilder, "Buy2ndNumCoinsScreen", null, null,
            i0.a_2(buyCoinsRoute, true, 1206987029)
            , 126)
        val blockRoute = ModelScreenRoute(navController, sessionStore, numberRepository, userRepository,
            contactRepository, 1)
        ec.a_2.n(navGraphBuilder, "SecondNumBlockScreen", null, null,
            i0.a_2(blockRoute, true, 1915013300)
            , 126)
        val blockListRoute = SimpleScreenRoute(navController, sessionStore, numberRepository, userRepository, 2)
        ec.a_2.n(navGraphBuilder, "SecondNumBlockListScreen", null, null,
            i0.a_2(blockListRoute, true, 311722078)
            , 126)
        val newNumberRoute = SimpleScreenRoute(navController, sessionStore, numberRepository, userRepository, 3)
        ec.a_2.n(navGraphBuilder, "GetNewNumberScreen", null, null,
            i0.a_2(newNumberRoute, true, 1019748349)
            , 126)
        // Route SelectNumberScreen/a/b/c sets countryIsoCode=a, countryName=b and
        // numberStartWith=c, in the order of the placeholders.
        val selectNumberArguments = listOf(navArgument("countryIsoCode", NavArgumentSetup(7))
        , navArgument("countryName", NavArgumentSetup(8)), navArgument("numberStartWith", NavArgumentSetup(9))
        )
        // ContactDetailRoute index 0 receives profileRepository, while index 1 for conversations
        // receives analyticsTracker in the same position.
        val selectNumberRoute = ContactDetailRoute(navController, sessionStore, numberRepository, userRepository,
            profileRepository, 0)
        ec.a_2.n(navGraphBuilder, "SelectNumberScreen/{countryIsoCode}/{countryName}/{numberStartWith}",
            selectNumberArguments, null,
            i0.a_2(selectNumberRoute, true, 1727774620)
            , 124)
        // The three names fill the three placeholders of the conversation route: conversationId,
        // personName and personNumber.
        val conversationArguments = listOf(navArgument("conversationId", NavArgumentSetup(10))
        , navArgument("personName", NavArgumentSetup(11)), navArgument("personNumber", NavArgumentSetup(13))
        )
        val conversationRoute = ContactDetailRoute(navController, sessionStore, numberRepository, userRepository,
            analyticsTracker, 1)
        ec.a_2.n(navGraphBuilder, "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}",
            conversationArguments, null,
            i0.a_2(conversationRoute, true, -1859166405)
            , 124)
        // Both actionType and isRecording are path segments, so neither can be left out of the
        // route string when navigating here.
        val quickCallArguments = listOf(navArgument("actionType", NavArgumentSetup(14))
        , navArgument("isRecording", NavArgumentSetup(16))
        )
        // Two ContactActionRoute overloads use the same six values in different orders. This one
        // passes conversationState first, and the contact profile one passes it last.
        val quickCallRoute = ContactActionRoute(conversationState, navController, sessionStore, numberRepository,
            analyticsTracker, userRepository)
        ec.a_2.n(navGraphBuilder, "SecondNumQuickCall/{actionType}/{isRecording}", quickCallArguments, null,
            i0.a_2(quickCallRoute, true, -1151140134)
            , 124)
        // The route ContactProfileScreen/a/b/c sets contactId=a, fullNumber=b and
        // localContactId=c.
        val contactProfileArguments = listOf(navArgument("contactId", NavArgumentSetup(17))
        , navArgument("fullNumber", NavArgumentSetup(18)), navArgument("localContactId", NavArgumentSetup(19))
        )
        val contactProfileRoute = ContactActionRoute(navController, sessionStore, numberRepository, userRepository,
            analyticsTracker, conversationState)
        ec.a_2.n(navGraphBuilder, "ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}",
            contactProfileArguments, null,
            i0.a_2(contactProfileRoute, true, -443113863)
            , 124)
        val callLogArguments = listOf(navArgument("contactNumber", NavArgumentSetup(20)))
        val callLogRoute = SimpleScreenRoute(navController, sessionStore, numberRepository, userRepository, 4)
        ec.a_2.n(navGraphBuilder, "ProfileCallLogScreen/{contactNumber}", callLogArguments, null,
            i0.a_2(callLogRoute, true, 264912408)
            , 124)
        // getLastInfo is a path segment, so navigating here must supply a value for it.
        val addContactArguments = listOf(navArgument("getLastInfo", NavArgumentSetup(21)))
        val addContactRoute = ModelScreenRoute(navController, sessionStore, contactRepository, numberRepository,
            userRepository)
        ec.a_2.n(navGraphBuilder, "AddContactProfileScreen/{getLastInfo}", addContactArguments, null,
            i0.a_2(addContactRoute, true, 972938679)
            , 124)
        // Opens the screen that matches the deep link the app was started with.
        val deepLink = currentDeepLink.value
        when (deepLink) {
            "http://links.example/profile",
            "https://links.example/profile" ->
                scope.launch { openProfileLink(navController, currentDeepLink, accountState) }
            "http://links.example/searchWithCopied",
            "https://links.example/searchWithCopied" ->
                scope.launch { openSearchWithCopiedLink(navController, currentDeepLink, accountState) }
            "http://links.example/services",
            "https://links.example/services" ->
                scope.launch { openServicesLink(navController, currentDeepLink, accountState) }
            "http://links.example/search",
            "https://links.example/search" ->
                scope.launch { openSearchLink(navController, currentDeepLink, accountState) }
            else ->
                Log.d("DeepLink", "Unhandled deep link: " + currentDeepLink.value)
        }
    }
}
