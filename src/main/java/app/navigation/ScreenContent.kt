/*
 * Supplies the composable content for the main navigation destinations and for each page of the
 * main pager. One class serves both roles, and the kind field decides which. Kinds 0 to 5 are
 * destination bodies. Each one remembers a coroutine block tied to the shared session and pager
 * state, launches it as an effect, and then draws MainScreens.mainPager with every held view
 * model. Any other kind draws one pager page. The page index is looked up in ScreenNames.names,
 * and the route found there is placed inside a full-size Box node emitted by hand through
 * ComposerImpl.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.ui.Modifier as FillElement
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavController
import androidx.compose.foundation.layout.c_2
import app.call.VoiceViewModel as AccountViewModel
import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import app.billing.SubscriptionViewModel
import app.blocking.BlockCallersScreens
import app.lorvitec.data.LorviTecViewModel
import app.news.NewsViewModel
import app.lookup.CallLookupViewModel
import app.settings.SettingsRepository as CallerIdViewModel
import app.checks.ArgumentChecks
import app.features.GuideScreens
import app.features.SecondNumberScreens
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.di2.ScreenNames
import app.layout.BoxLayout
import androidx.compose.foundation.layout.PaddingValues
import app.main.MainScreens
import app.node.UiNodeProperties
import app.ui.numbers.UserViewModel
import androidx.compose.foundation.pager.PagerState as DefaultPagerState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import app.repository.CategoriesViewModel
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.ComposerImpl
import app.runtime.SnapshotState
import app.runtime.currentCompositionLocalMap
import app.runtime.end
import app.ui.HomeScreen
import app.ui.SettingsScreen
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.support.ComposerSupport
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.call.VoiceViewModel
import app.screen.preload.BlockCallersPreload
import app.screen.preload.GuidePreload
import app.screen.preload.SettingsPreload
import androidx.compose.runtime.MutableState

/**
 * Each instance holds every view model and state object that the screens need, so the same fields
 * can be forwarded whichever branch the kind selects. Instances are immutable after construction.
 */
class ScreenContent : QuaternaryFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 to 5 are destination bodies. Every other value,
     * including the 6 set by the first constructor, renders a pager page.
     */
    val kind: Int
    val navController: NavController
    val paddingValues: PaddingValues
    val callLookupViewModel: CallLookupViewModel
    val userViewModel: UserViewModel
    val categoriesViewModel: CategoriesViewModel
    val lorviTecViewModel: LorviTecViewModel
    /**
     * Shared session state. It is used as a remember key by every destination branch, and it is
     * passed on to HomeScreen. Kind 5 also treats it as a Boolean MutableState.
     */
    val sessionState: SnapshotState
    val subscriptionViewModel: SubscriptionViewModel
    val searchViewModel: SearchViewModel
    val callerIdViewModel: CallerIdViewModel
    val secondNumberViewModel: SecondNumberViewModel
    val accountViewModel: AccountViewModel
    /**
     * The same pager object is passed to mainPager, used as a remember key in kinds 1 to 5, and
     * forwarded to HomeScreen and SettingsScreen.
     */
    val pagerState: PagerState
    val secondNumberState: SnapshotState
    val settingsState: SnapshotState
    val voiceViewModel: VoiceViewModel
    val newsViewModel: NewsViewModel

    /**
     * Builds a pager-page renderer. The kind is fixed at 6, so invoke always takes the page branch
     * for instances made here.
     */
    constructor(
        navController: NavController,
        paddingValues: PaddingValues,
        callLookupViewModel: CallLookupViewModel,
        userViewModel: UserViewModel,
        categoriesViewModel: CategoriesViewModel,
        lorviTecViewModel: LorviTecViewModel,
        sessionState: SnapshotState,
        subscriptionViewModel: SubscriptionViewModel,
        searchViewModel: SearchViewModel,
        callerIdViewModel: CallerIdViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        accountViewModel: AccountViewModel,
        pagerState: PagerState,
        secondNumberState: SnapshotState,
        settingsState: SnapshotState,
        voiceViewModel: VoiceViewModel,
        newsViewModel: NewsViewModel
    ) {
        kind = 6
        this.navController = navController
        this.paddingValues = paddingValues
        this.callLookupViewModel = callLookupViewModel
        this.userViewModel = userViewModel
        this.categoriesViewModel = categoriesViewModel
        this.lorviTecViewModel = lorviTecViewModel
        this.sessionState = sessionState
        this.subscriptionViewModel = subscriptionViewModel
        this.searchViewModel = searchViewModel
        this.callerIdViewModel = callerIdViewModel
        this.secondNumberViewModel = secondNumberViewModel
        this.accountViewModel = accountViewModel
        this.pagerState = pagerState
        this.secondNumberState = secondNumberState
        this.settingsState = settingsState
        this.voiceViewModel = voiceViewModel
        this.newsViewModel = newsViewModel
    }

    /**
     * Builds an instance with an explicit kind, which is used for the destination bodies 0 to 5.
     * DefaultPagerState is an import alias of PagerState, so this parameter has the same type as
     * the field.
     */
    constructor(
        sessionState: SnapshotState,
        pagerState: DefaultPagerState,
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        callLookupViewModel: CallLookupViewModel,
        categoriesViewModel: CategoriesViewModel,
        lorviTecViewModel: LorviTecViewModel,
        secondNumberState: SnapshotState,
        subscriptionViewModel: SubscriptionViewModel,
        searchViewModel: SearchViewModel,
        voiceViewModel: VoiceViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        callerIdViewModel: CallerIdViewModel,
        accountViewModel: AccountViewModel,
        settingsState: SnapshotState,
        kind: Int,
        newsViewModel: NewsViewModel
    ) {
        this.kind = kind
        this.sessionState = sessionState
        this.pagerState = pagerState
        this.navController = navController
        this.paddingValues = paddingValues
        this.userViewModel = userViewModel
        this.callLookupViewModel = callLookupViewModel
        this.categoriesViewModel = categoriesViewModel
        this.lorviTecViewModel = lorviTecViewModel
        this.secondNumberState = secondNumberState
        this.subscriptionViewModel = subscriptionViewModel
        this.searchViewModel = searchViewModel
        this.voiceViewModel = voiceViewModel
        this.secondNumberViewModel = secondNumberViewModel
        this.callerIdViewModel = callerIdViewModel
        this.accountViewModel = accountViewModel
        this.settingsState = settingsState
        this.newsViewModel = newsViewModel
    }

    /**
     * For kinds 0 to 5, the four arguments are the animated scope, the back stack entry, the
     * composer, and the changed flags. For the page branch, they are the pager scope, the page
     * index, the composer, and the flags. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                // The flags and both receivers are handed to ArgumentChecks together with their
                // parameter labels before any composition work begins.
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                // Opens the group that holds the remembered effect block. The end(false) below
                // closes this group before the effect launches, so group starts and ends stay
                // balanced.
                composerImpl.startReplaceGroup(1686747918)
                val state = this.sessionState
                // changed compares the state with the value recorded at this slot on the previous
                // composition, and it stores the new value in that slot.
                val changed = composerImpl.changed(state)
                var effect = composerImpl.rememberedValue()
                // ComposerEmpty.value marks an empty slot on first composition. The block is
                // therefore built on the first pass and rebuilt only after the state object
                // changes, while later recompositions reuse the stored instance.
                if (changed || effect === ComposerEmpty.value) {
                    // The effect block gets the session state and a null second argument.
                    effect = FlagSetter(state, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                // Runs the remembered block as a launched effect keyed on Unit, and only then
                // draws the pager.
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                // Kinds 0 to 5 pass exactly the same arguments here. They differ only in the
                // effect block launched before it and in the group key.
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            1 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                // Each destination uses its own group key so that the composer keeps their slot
                // contents apart.
                composerImpl.startReplaceGroup(1686905977)
                val state = this.sessionState
                val pager = pagerState as DefaultPagerState
                // The non-short-circuit or makes sure that both changed calls run on every pass.
                // Each call reads and writes its own slot, so skipping the second one would shift
                // the slot positions used by the next composition.
                val changed = composerImpl.changed(state) or composerImpl.changed(pager)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === ComposerEmpty.value) {
                    // The block depends only on the pager, but it is also rebuilt when
                    // sessionState changes, because the key covers both objects.
                    effect = SettingsPreload(pager)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            2 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1686966653)
                val state = this.sessionState
                val pager = pagerState as DefaultPagerState
                val changed = composerImpl.changed(state) or composerImpl.changed(pager)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === ComposerEmpty.value) {
                    // Same remember-and-launch pattern as kind 1, but with the block-callers
                    // preload over the pager.
                    effect = BlockCallersPreload(pager)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            3 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1687027382)
                val state = this.sessionState
                val pager = pagerState as DefaultPagerState
                val changed = composerImpl.changed(state) or composerImpl.changed(pager)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === ComposerEmpty.value) {
                    // Kinds 3 and 4 build the same GuidePreload block. They differ only in their
                    // group keys.
                    effect = GuidePreload(pager)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            4 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1687057462)
                val state = this.sessionState
                val pager = pagerState as DefaultPagerState
                val changed = composerImpl.changed(state) or composerImpl.changed(pager)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === ComposerEmpty.value) {
                    // Identical to kind 3 apart from the group key above.
                    effect = GuidePreload(pager)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            5 -> {
                val scope = p1 as AnimatedScope?
                val entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.checkComposableArgs(p4 as Number?, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1687228701)
                val state = this.sessionState
                val pager = pagerState as DefaultPagerState
                val changed = composerImpl.changed(state) or composerImpl.changed(pager)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === ComposerEmpty.value) {
                    // The cast checks only that sessionState is a MutableState. The Boolean type
                    // argument is erased and is not checked at runtime, so a wrong value type
                    // would surface later, wherever a Boolean is read.
                    effect = SecondNumberCheck(state as MutableState<Boolean>, pager)
                    composerImpl.updateRememberedValue(effect)
                }
                val block = effect as BinaryFunction<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(composerImpl, block, Unit)
                MainScreens.mainPager(
                    pagerState as DefaultPagerState, navController, paddingValues, userViewModel,
                    callLookupViewModel, categoriesViewModel, lorviTecViewModel, secondNumberState,
                    subscriptionViewModel, searchViewModel, voiceViewModel, secondNumberViewModel,
                    callerIdViewModel, accountViewModel, settingsState, newsViewModel, composerImpl, 0
                )
                return Unit
            }

            else -> {
                // Page branch. The scope is cast so that a wrong caller fails here, but the scope
                // is not used afterwards.
                val pagerScope = p1 as PagerScope
                // p2 is the page index and is used directly as an index into ScreenNames.names.
                val page = (p2 as Number).toInt()
                // The flags in p4 are converted to an Int but never passed on. Each screen below
                // gets its own fixed flags instead.
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Each pager page hosts one screen, picked by its route name
                val route = ScreenNames.names[page] as String
                // Every route is placed at the top-start corner of its Box.
                val alignment = Alignments.topStart
                // An index outside ScreenNames.names throws before this point. A route with no
                // branch falls to the empty group below.
                when (route) {
                    "HomeScreen" -> {
                        val composerImpl = composer as ComposerImpl
                        // Each route uses a distinct group key. When a page's route changes, the
                        // composer treats the old group as removed, so no slot state from one
                        // screen is reused by another.
                        composerImpl.startReplaceGroup(-72800886)
                        val fillModifier: FillElement = c_2.c
                        // Box measure policy with top-start alignment. The false argument is
                        // passed as the second parameter to BoxLayout.measurePolicy.
                        val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                        // The key hash and the local map are captured before the node starts, so
                        // they describe this position in the composition.
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        // The modifier is materialized against the composer before the node
                        // exists, because it is applied to the node as a property after the node
                        // is created or reused.
                        val modifier = ComposedModifiers.materialize(composerImpl, fillModifier)
                        val factory = UiNodeProperties.constructor
                        composerImpl.startReusableNode()
                        // On first insertion a layout node is created from the factory. On
                        // recomposition the existing node at this position is reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        // The measure policy and the composition locals are set on every pass.
                        // setNodeProperty applies a value to the current node.
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setMeasurePolicy, measurePolicy)
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setCompositionLocals, localMap)
                        val setKeyHash = UiNodeProperties.setCompositeKeyHash
                        // The key hash is written only when the node is new or when the remembered
                        // hash differs from the current one. This avoids writing to an unchanged
                        // node.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposerSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setModifier, modifier)
                        // The home screen gets the widest set of dependencies, including the
                        // session and pager state, and its changed flags are 0.
                        HomeScreen(
                            navController, paddingValues, callLookupViewModel, userViewModel,
                            categoriesViewModel, newsViewModel, sessionState, subscriptionViewModel,
                            searchViewModel, callerIdViewModel, secondNumberViewModel, accountViewModel,
                            pagerState, composerImpl, 0
                        )
                        // end(true) closes the layout node opened by startReusableNode. end(false)
                        // then closes the route's replace group, so nested starts and ends match.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }

                    "GuideScreen" -> {
                        val composerImpl = composer as ComposerImpl
                        // Same Box emission as HomeScreen under a different group key. Only the
                        // screen call inside differs.
                        composerImpl.startReplaceGroup(-70433478)
                        val fillModifier: FillElement = c_2.c
                        val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val modifier = ComposedModifiers.materialize(composerImpl, fillModifier)
                        val factory = UiNodeProperties.constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setMeasurePolicy, measurePolicy)
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setCompositionLocals, localMap)
                        val setKeyHash = UiNodeProperties.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposerSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setModifier, modifier)
                        // The guide screen needs only navigation, padding, the user view model and
                        // LorviTecViewModel.
                        GuideScreens.guideScreen(navController, paddingValues, userViewModel, lorviTecViewModel, composerImpl, 0)
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }

                    "BlockCallersScreen" -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-70648773)
                        val fillModifier: FillElement = c_2.c
                        val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val modifier = ComposedModifiers.materialize(composerImpl, fillModifier)
                        val factory = UiNodeProperties.constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setMeasurePolicy, measurePolicy)
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setCompositionLocals, localMap)
                        val setKeyHash = UiNodeProperties.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposerSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setModifier, modifier)
                        // BlockCallersScreens takes its flags first, followed by padding, the
                        // controller and the composer.
                        BlockCallersScreens.blockCallersScreen(0, paddingValues, navController, composerImpl)
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }

                    "SecondNumberScreen" -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-71882759)
                        val fillModifier: FillElement = c_2.c
                        val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val modifier = ComposedModifiers.materialize(composerImpl, fillModifier)
                        val factory = UiNodeProperties.constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setMeasurePolicy, measurePolicy)
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setCompositionLocals, localMap)
                        val setKeyHash = UiNodeProperties.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposerSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setModifier, modifier)
                        // The second-number screen receives secondNumberState, which is passed in
                        // addition to the view models it uses.
                        SecondNumberScreens.secondNumberScreen(
                            navController, paddingValues, userViewModel, secondNumberViewModel,
                            categoriesViewModel, subscriptionViewModel, accountViewModel, secondNumberState,
                            composerImpl, 0
                        )
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }

                    "SettingsScreen" -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-71346459)
                        val fillModifier: FillElement = c_2.c
                        val measurePolicy = BoxLayout.measurePolicy(alignment, false)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val modifier = ComposedModifiers.materialize(composerImpl, fillModifier)
                        val factory = UiNodeProperties.constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setMeasurePolicy, measurePolicy)
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setCompositionLocals, localMap)
                        val setKeyHash = UiNodeProperties.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposerSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.setNodeProperty(composerImpl, UiNodeProperties.setModifier, modifier)
                        // Unlike the other screens, SettingsScreen receives a nonzero changed
                        // mask, and it is given both settingsState and the pager.
                        SettingsScreen(
                            navController, paddingValues, callLookupViewModel, userViewModel, searchViewModel,
                            settingsState, accountViewModel, secondNumberViewModel, pagerState, composerImpl, 196608
                        )
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }

                    else -> {
                        val composerImpl = composer as ComposerImpl
                        // A route with no branch still opens and closes its own group. This keeps
                        // the group structure balanced, so a page can switch to or from a known
                        // route without corrupting the slot layout. Nothing is emitted.
                        composerImpl.startReplaceGroup(-70053573)
                        composerImpl.end(false)
                    }
                }
                // Every page branch returns Unit. Nothing is produced apart from what was emitted
                // into the composer.
                return Unit
            }
        }
    }
}
