/*
 * Renders the contact search screen body as a composable function object: invoke receives the
 * Composer and a changed mask, then emits groups and layout nodes directly against that composer.
 * While loading, under the conditions checked below, it shows restricted content. Otherwise,
 * unless the expanded mode applies, it builds a column with a titled header and either a locally
 * filtered search-result list or a favorites list. On every pass that is not skipped it then adds
 * a bottom-aligned box holding an animated banner. The MutableState holders given to the
 * constructor are shared with remembered actions and row renderers, which are rebuilt only when
 * their keyed inputs change, and every start call must be closed by an end in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callerid.contact

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.protobuf.O_2
import androidx.navigation.NavHostController
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import app.callerid.ui.CallerIdComposablesKt
import app.callerid.ui.ScreenUtils
import app.callerid.ui.contactList
import app.callerid.ui.restrictedContent
import app.keypad.formatInternational
import app.ui.screens.maskPhoneNumber
import app.ui.numbers2.ScreenCallbacks
import node.ComposeUiNodeSetters
import app.profile.PurchaseStepAction
import app.profile.StateResetAction
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import composition.HashingKt
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import kotlin.Unit as UnitResult
import app.functions.BinaryFunction
import lambdas.ComposableLambdas
import lambdas.rememberLambda
import layout.BoxLayout
import layout.columnPolicy
import layout.BoxLayoutKt
import layout.BoxMeasurePolicies
import material.Icon2
import material.TextViews as BasicText
import res.Strings as Base64Utils
import res.stringResource
import strings.StringMatcher
import material.ContentColorLocal
import material.TextStyleHolder
import material.bodyStyle
import runtime.ComposeOps as ComposeRuntime
import runtime.Remembered as ComposerEmpty
import runtime.compositeKeyHash
import runtime.end
import runtime.isSkipping
import text.TextStyleSpec
import transitions.Transitions
import motion.AnimationSpecs
import ui.BaseModifier as ModifierCompanion
import ui.Materializer as ModifierMaterializer
import unnamed.UserResponse
import java.util.Locale

/**
 * Remembered actions are cast to this shape before being handed to restrictedContent and
 * contactList, while UnaryFunction plays the same role for the banner's enter and exit offset
 * functions.
 */
private typealias Function0 = () -> Any?
private typealias UnaryFunction = (Int) -> Int

/**
 * Carries every value the body reads as constructor fields, so one instance holds the screen's
 * shared MutableState objects. The same holders are passed on to the remembered actions and item
 * renderers, so a write through any of them is seen by every reader and recomposes the scopes that
 * read its value.
 */
class ContactSearchContent(val navigator: NavHostController, val repository: SearchViewModel,
    val callbacks: UserViewModel, val isSearchActive: MutableState<Boolean>,
    val searchQuery: MutableState<TextFieldValue>, val isLoading: MutableState<Boolean>,
    val userState: MutableState<UserResponse?>, val isExpanded: MutableState<Boolean>,
    val selectedIndex: MutableState<TextFieldValue>, val selectedContact: MutableState<*>,
    val contactsCache: MutableState<Boolean>, val filteredContacts: MutableState<List<Contact?>>,
    val locale: Locale, val pagingFlow: LazyListState,
    val focusRequester: MutableIntState, val showBanner: Boolean,
    val isPremium: Boolean, val context: Context,
    val recentContacts: MutableState<Country?>, val resultsState: MutableState<*>,
    val listState: SoftwareKeyboardController?, val permissionState: MutableState<Boolean>,
    val detailsState: MutableState<*>, val errorState: MutableState<*>,
    val scrollState: FocusRequester, val keyboardState: MutableState<Boolean>,
    val clickHandler: MutableIntState, val favoritesState: MutableState<List<Contact?>>,
    val blockedState: MutableState<Boolean>,
    val titleText: LazyListState, val dismissHandler: MutableIntState, val onCallClick: MutableState<Country?>, val onDeleteClick: MutableState<Boolean>, val onSaveClick: MutableState<Contact?>, val onBackClick: MutableState<String?>) : BinaryFunction {
    /**
     * p1 must be the Composer and p2 a Number holding the changed mask, or the casts below throw
     * ClassCastException. Whatever branch runs, the result is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changedFlags = (p2 as Number).toInt()
        // The group is skipped wholesale, with nothing read or emitted, only when the low two bits
        // of the mask equal 2 and the composer reports it may skip. For example, a mask of 6 gives
        // 6 and 3 = 2, so skipping is possible, while 7 gives 3 and always recomposes.
        if ((changedFlags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The restricted branch is taken only when isLoading holds true and, in addition,
            // either no user is loaded, the user is not free, or ScreenUtils.hasNonDigits returns
            // false for the query text. A null user therefore always reaches restricted content
            // while loading.
            val loadingValue = isLoading.value
            val verticalAlignment = Alignment.Top
            // EMPTY is the sentinel that rememberedValue returns for an unfilled slot. Each
            // remember block below compares against it by identity, so its action is built on the
            // first pass.
            val empty = ComposerEmpty.EMPTY
            val modifier = ModifierCompanion.INSTANCE
            // Users that are not free, or that search by name, get the restricted content
            if (loadingValue && userState.value.let { it == null || !it.isUserFree() || !ScreenUtils.hasNonDigits(searchQuery.value.text) }) {
                val composerImpl = composer as ComposerImpl
                // Two replace groups open here. The outer one wraps the whole restricted branch
                // and is closed after restrictedContent, while each inner one wraps a single
                // remember block so that its slot stays at a fixed position.
                composerImpl.startReplaceGroup(-1958240161)
                composerImpl.startReplaceGroup(-1958239162)
                // The checks are joined with the non-short-circuit or, so every changed call runs
                // on each pass and later slot reads are not shifted. The navigation action is
                // rebuilt only when navigator or repository is a different instance.
                val changedNavigation = composerImpl.changedInstance(navigator) or composerImpl.changedInstance(repository)
                var navigationAction = composerImpl.rememberedValue()
                if (changedNavigation || navigationAction === empty) {
                    navigationAction = NavigationAction(navigator, repository, 1)
                    composerImpl.updateRememberedValue(navigationAction)
                }
                val onNavigate = navigationAction as Function0
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1958222881)
                // changed on the two MutableState holders compares the holder objects rather than
                // their current values. Typing into the query therefore does not rebuild this
                // action; only a replaced state object or repository instance does.
                val changedSearch = composerImpl.changedInstance(repository) or composerImpl.changed(isSearchActive) or composerImpl.changed(searchQuery)
                var searchStateAction = composerImpl.rememberedValue()
                if (changedSearch || searchStateAction === empty) {
                    searchStateAction = SearchStateAction(repository, isSearchActive, searchQuery, 1)
                    composerImpl.updateRememberedValue(searchStateAction)
                }
                val onSearchState = searchStateAction as Function0
                composerImpl.end(false)
                CallerIdComposablesKt.restrictedContent(onNavigate, callbacks, navigator, onSearchState, composerImpl, 0)
                composerImpl.end(false)
            } else {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-574578742)
                // Mode 1 applies when the panel is expanded and selectedIndex holds null. Any
                // other combination gives mode 0, which builds the header and list column.
                val contentMode = if (isExpanded.value && selectedIndex.value == null) 1 else 0
                if (contentMode == 1) {
                    O_2.o(-575054220, 0, composerImpl, composerImpl, false)
                } else {
                    if (contentMode != 0) {
                        composerImpl.startReplaceGroup(-1958197448)
                        composerImpl.end(false)
                        throw NoBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(-574419774)
                    // The column follows the node sequence repeated for every layout node in this
                    // method. Policy, key hash, locals and materialized modifier are captured
                    // first, then startReusableNode runs, the node is created on first insert or
                    // reused afterwards, and each property is set; the node stays open until its
                    // matching end(true).
                    val columnModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12f)
                    val columnPolicy = BoxLayout.columnPolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compositeKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
                    val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY
                    ComposeRuntime.set(composerImpl, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNodeSetters.SET_LOCALS
                    ComposeRuntime.set(composerImpl, setLocals, columnLocals)
                    val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only when inserting or when the remembered slot
                    // differs from the current hash, so a recomposition at an unchanged position
                    // avoids a redundant set.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        HashingKt.setCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.SET_MODIFIER
                    ComposeRuntime.set(composerImpl, setModifier, columnMaterialized)
                    // The header row places the title and the optional clear control at opposite
                    // ends, centered vertically. It stays open until the end(true) that follows
                    // the clear group.
                    val headerModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1f)
                    val headerPolicy = BoxMeasurePolicies.rowPolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composerImpl, 54)
                    val headerHash = composerImpl.compositeKeyHash
                    val headerLocals = composerImpl.currentCompositionLocalMap
                    val headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composerImpl, setMeasurePolicy, headerPolicy)
                    ComposeRuntime.set(composerImpl, setLocals, headerLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                        HashingKt.setCompositeKeyHash(headerHash, composerImpl, headerHash, setKeyHash)
                    }
                    ComposeRuntime.set(composerImpl, setModifier, headerMaterialized)
                    // The title resource switches with isSearchActive, so toggling search
                    // recomposes this text.
                    val title = Base64Utils.stringResource(composerImpl, if (isSearchActive.value) 2131821275 else 2131821278)
                    val stylesLocal = ContentColorLocal.key
                    // The title takes the body style from the consumed local and overrides only
                    // the weight, setting it to bold. The clear label below keeps the plain body
                    // style.
                    BasicText.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWith((composerImpl.consume(stylesLocal) as TextStyleHolder).bodyStyle, 0L, 0L, FontWeight.Bold, null, 0L, 0, 0, 0L, null, null, 16777211),
                        composerImpl, 0, 0, 65534)
                    composerImpl.startReplaceGroup(-605278855)
                    // The clear control exists only while search is active. Its action is built
                    // from userState and selectedContact and is rebuilt only when the userState
                    // holder is replaced.
                    if (isSearchActive.value) {
                        val clearModifier = HashingKt.startGroupModifier(10, androidx.compose.foundation.layout.b_2.h(modifier, 6f), composerImpl, -605266720)
                        val changedUser = composerImpl.changed(userState)
                        var clearAction = composerImpl.rememberedValue()
                        if (changedUser || clearAction === empty) {
                            clearAction = StateResetAction(userState, selectedContact, 13)
                            composerImpl.updateRememberedValue(clearAction)
                        }
                        val onClear = clearAction as Function0
                        composerImpl.end(false)
                        // The click lambda captures onClear from this pass, so a click forwards to
                        // whichever action was current when the modifier was built.
                        val clearClickable = clearModifier.clickable(onClick = { onClear.invoke() })
                        val clearPolicy = BoxMeasurePolicies.rowPolicy(Arrangement.Start, verticalAlignment, composerImpl, 0)
                        val clearHash = composerImpl.compositeKeyHash
                        val clearLocals = composerImpl.currentCompositionLocalMap
                        val clearMaterialized = ModifierMaterializer.materialize(composerImpl, clearClickable)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeRuntime.set(composerImpl, setMeasurePolicy, clearPolicy)
                        ComposeRuntime.set(composerImpl, setLocals, clearLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != clearHash) {
                            HashingKt.setCompositeKeyHash(clearHash, composerImpl, clearHash, setKeyHash)
                        }
                        ComposeRuntime.set(composerImpl, setModifier, clearMaterialized)
                        BasicText.text(Base64Utils.stringResource(composerImpl, 2131820752), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composerImpl.consume(stylesLocal) as TextStyleHolder).bodyStyle, composerImpl, 0, 0, 65534)
                        Icon2.icon(Icons.Filled.Delete, "delete icon", null, 0L, composerImpl, 48, 12)
                        composerImpl.end(true)
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                    // In search mode the list shows the entries of filteredContacts that match the
                    // query; otherwise favoritesState is listed. Either list is emitted only once
                    // userState holds a user, so a null user leaves just the header.
                    if (isSearchActive.value) {
                        composerImpl.startReplaceGroup(1358177709)
                        val user = userState.value
                        if (user != null) {
                            val contacts: List<Contact?>
                            // An empty query passes filteredContacts through unchanged. Otherwise
                            // a contact is kept when its primary name contains the query, with
                            // both lowercased using Locale.ROOT. For example, query "Ann" becomes
                            // "ann" and matches primary_name "Joanna" through "joanna".
                            if (searchQuery.value.text.length == 0) {
                                contacts = filteredContacts.value
                            } else {
                                val matches = ArrayList<Contact?>()
                                for (contact in filteredContacts.value) {
                                    val primaryName = contact?.primary_name
                                    val nameMatches = primaryName != null && StringMatcher.contains(
                                        primaryName.lowercase(Locale.ROOT), searchQuery.value.text.lowercase(Locale.ROOT), false)
                                    // When the name is null or does not match, the phone number is
                                    // checked instead. A null contact is formatted from two empty
                                    // strings.
                                    val matched = if (nameMatches) {
                                        true
                                    } else {
                                        // Free and freemium users search the masked form of the number
                                        val limitedUser = userState.value?.isUserFreemium() == true || userState.value?.isUserFree() == true
                                        val phone = contact?.phone ?: ""
                                        val country = contact?.country ?: ""
                                        val formatted = formatInternational(phone, country)
                                        val number = if (limitedUser) maskPhoneNumber(formatted) else formatted
                                        // Only the query is lowercased here. The formatted or
                                        // masked number is compared exactly as produced, which
                                        // does not matter for digits.
                                        StringMatcher.contains(number, searchQuery.value.text.lowercase(Locale.ROOT), false)
                                    }
                                    if (matched) {
                                        matches.add(contact)
                                    }
                                }
                                // matches keeps the order of filteredContacts and adds each entry
                                // once per occurrence, so its size never exceeds that of the
                                // source.
                                contacts = matches
                            }
                            composerImpl.startReplaceGroup(-605195989)
                            // The load-more action is rebuilt when any of the four keyed state
                            // holders is replaced or when the callbacks, repository or locale
                            // instance changes. focusRequester is passed to the action but is not
                            // part of the key, so replacing it alone keeps the old action.
                            val changedResults = composerImpl.changed(contactsCache) or composerImpl.changed(searchQuery) or composerImpl.changed(filteredContacts) or composerImpl.changed(userState) or composerImpl.changedInstance(callbacks) or composerImpl.changedInstance(repository) or composerImpl.changedInstance(locale)
                            var loadMoreAction = composerImpl.rememberedValue()
                            if (changedResults || loadMoreAction === empty) {
                                val action = PurchaseStepAction(callbacks, repository, locale, contactsCache, searchQuery, filteredContacts, userState, focusRequester)
                                composerImpl.updateRememberedValue(action)
                                loadMoreAction = action
                            }
                            val onLoadMore = loadMoreAction as Function0
                            composerImpl.end(false)
                            // contactsCache serves as the list's loading flag. Reading it here
                            // subscribes this scope, so a change re-runs the list call.
                            val loading = contactsCache.value
                            // The item lambda is remembered under its own key. It receives the
                            // non-null user from this pass together with the shared holders, so
                            // each row reads the same state objects as this screen.
                            val itemContent = ComposableLambdas.rememberLambda(-1568467100,
                                ContactItemContent(navigator, showBanner, user, repository, userState, isPremium, context, searchQuery, recentContacts,
                                    resultsState, listState, isSearchActive, locale, callbacks, permissionState, detailsState, errorState, scrollState, keyboardState, clickHandler), composerImpl)
                            // Search results use pagingFlow as their list state and pass null for
                            // the header, unlike the favorites list below.
                            ScreenUtils.contactList(contacts, onLoadMore, loading, pagingFlow, null, null, itemContent, composerImpl, 12582912, 112)
                        }
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1368997267)
                        val user = userState.value
                        if (user != null) {
                            val favorites = favoritesState.value
                            composerImpl.startReplaceGroup(-604875509)
                            // The key is split over two expressions, but all nine checks still run
                            // unconditionally on each pass. keyboardState, clickHandler and
                            // dismissHandler go into the action without being part of the key.
                            val changedLists = composerImpl.changed(contactsCache) or composerImpl.changed(searchQuery) or composerImpl.changed(favoritesState)
                            val changedSubmit = changedLists or composerImpl.changed(blockedState) or composerImpl.changedInstance(repository) or composerImpl.changed(recentContacts) or composerImpl.changed(userState) or composerImpl.changedInstance(locale) or composerImpl.changedInstance(callbacks)
                            var submitAction = composerImpl.rememberedValue()
                            if (changedSubmit || submitAction === empty) {
                                val action = SearchSubmitAction(repository, recentContacts, locale, keyboardState, clickHandler, callbacks, contactsCache, searchQuery, favoritesState, blockedState, dismissHandler, userState)
                                composerImpl.updateRememberedValue(action)
                                submitAction = action
                            }
                            val onSubmit = submitAction as Function0
                            composerImpl.end(false)
                            val loading = contactsCache.value
                            // isLoyalCustomer == true treats null as false, so a user without the
                            // flag gets the second header.
                            val header = if (user.isLoyalCustomer == true)
                                O_2.j(-604830584, 2131821136, composerImpl, composerImpl, false)
                            else
                                O_2.j(-604826516, 2131820933, composerImpl, composerImpl, false)
                            val itemContent = ComposableLambdas.rememberLambda(-1057113939,
                                ContactItemContent2(user, onCallClick, selectedIndex, showBanner, permissionState, blockedState, onDeleteClick, onSaveClick)
                                    .let<ContactItemContent2, @Composable (Int, Contact?) -> UnitResult> { row -> { index, contact -> row(index, contact) } }, composerImpl)
                            // Favorites use titleText as their list state, rather than pagingFlow,
                            // and show the header chosen above.
                            ScreenUtils.contactList(favorites, onSubmit, loading, titleText, header, null, itemContent, composerImpl, 12582912, 96)
                        }
                        composerImpl.end(false)
                    }
                    // This end closes the column node, the next closes the mode-0 group, and the
                    // end after the if-else closes the group opened for the whole non-restricted
                    // branch. Dropping or reordering any of them would leave the composer's group
                    // stack unbalanced.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            }
            // The banner box is emitted after both branches, so restricted content and the column
            // alike are followed by it.
            val bannerAlignment = Alignment.BottomCenter
            val horizontalPadding = androidx.compose.foundation.layout.b_2.j(modifier, 12f, 0.0f, 2)
            val configurationLocal = LocalConfiguration
            val composerImpl = composer as ComposerImpl
            // The float argument is one eighth of the screen height in dp, read from the
            // configuration local. For example, an 800 dp tall screen gives 100.0f.
            val boxModifier = androidx.compose.foundation.layout.b_2.k(horizontalPadding, 0.0f, 0.0f, 0.0f,
                (composerImpl.consume(configurationLocal) as Configuration).screenHeightDp / 8.0f, 7)
            val boxPolicy = BoxLayoutKt.boxPolicy(bannerAlignment, false)
            val boxHash = composerImpl.compositeKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
            val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY
            ComposeRuntime.set(composerImpl, setMeasurePolicy, boxPolicy)
            val setLocals = ComposeUiNodeSetters.SET_LOCALS
            ComposeRuntime.set(composerImpl, setLocals, boxLocals)
            val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                HashingKt.setCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeSetters.SET_MODIFIER
            ComposeRuntime.set(composerImpl, setModifier, boxMaterialized)
            val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1f)
            val rowPolicy = BoxMeasurePolicies.rowPolicy(Arrangement.Center, verticalAlignment, composerImpl, 6)
            val rowHash = composerImpl.compositeKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.set(composerImpl, setMeasurePolicy, rowPolicy)
            ComposeRuntime.set(composerImpl, setLocals, rowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                HashingKt.setCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
            }
            ComposeRuntime.set(composerImpl, setModifier, rowMaterialized)
            // The banner shows only when onDeleteClick holds true while the panel is collapsed and
            // search is off. For example, opening search hides it through the exit transition even
            // if onDeleteClick stays true.
            val bannerVisible = onDeleteClick.value && !isExpanded.value && !isSearchActive.value
            val enterSpec = AnimationSpecs.tween(400, 0, null, 6)
            composerImpl.startReplaceGroup(-604710375)
            // Both offset functions are remembered without keys. Each is built once, when its slot
            // is EMPTY, and reused for as long as this position stays in the composition.
            var enterOffset = composerImpl.rememberedValue()
            if (enterOffset === empty) {
                enterOffset = ScreenCallbacks(9)
                composerImpl.updateRememberedValue(enterOffset)
            }
            val enterOffsetFunction = enterOffset as UnaryFunction
            composerImpl.end(false)
            val enterTransition = Transitions.enter(enterOffsetFunction, enterSpec)
            val exitSpec = AnimationSpecs.tween(100, 0, null, 6)
            composerImpl.startReplaceGroup(-604702151)
            var exitOffset = composerImpl.rememberedValue()
            if (exitOffset === empty) {
                exitOffset = ScreenCallbacks(9)
                composerImpl.updateRememberedValue(exitOffset)
            }
            val exitOffsetFunction = exitOffset as UnaryFunction
            composerImpl.end(false)
            val exitTransition = Transitions.exit(exitOffsetFunction, exitSpec)
            // The banner content receives the AnimatedVisibilityScope along with the shared user,
            // save, back, error and blocked holders, and it is kept under its own remembered
            // lambda key.
            androidx.compose.animation.a_2.d(bannerVisible, null, enterTransition, exitTransition, null,
                ComposableLambdas.rememberLambda(-1703082939, AnimatedContactBanner(userState, onSaveClick, navigator, onBackClick, isPremium, errorState, blockedState)
                    .let<AnimatedContactBanner, @Composable (AnimatedVisibilityScope) -> UnitResult> { banner -> { scope -> banner(scope) } }, composerImpl),
                composerImpl, 1572870, 18)
            // These two ends close the row and then the box, matching their startReusableNode
            // calls in reverse order.
            composerImpl.end(true)
            composerImpl.end(true)
        }
        // The only output is the changes made to the composer; Unit is returned to satisfy the Any
        // result of BinaryFunction.
        return UnitResult
    }
}
