/*
 * Builds the offers screen from a two-argument invoke. The first argument is cast to a0.m and the
 * second is an int whose low two bits are tested. When isLoading holds true, it emits only a
 * full-width box with one child. Otherwise it emits a header with a back button, two text lines,
 * an image, one card per element of packages, two action buttons and a bottom row of three icon
 * buttons. Each click handler is written to composer3 with g0 and read back with L(), and it is
 * rebuilt only when the inputs it depends on report a change or the read value equals emptySlot.
 */
package app.profile

import androidx.navigation.NavHostController as u_2

import N0.N_2

import Ob.B_2

import V0.J_2

import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2

import a0.X_2
import a0.b0_2

import a1.y_2

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2

import com.gartenia.callerid.R
import com.gartenia.callerid.data.CombinedPackage

import app.callerid.ui.t_2

import java.util.ArrayList
import java.util.Locale

/**
 * The fields feed both the displayed values and the click handlers. isLoading and isExpanded are
 * read through value and cast to Boolean, and onPrevious and onNext are passed only to the bottom
 * row actions. In the code below, horizontalPadding sets the height of the loading box and
 * verticalPadding sets the height of the image, whatever their names suggest.
 */
class OffersContent(
    val horizontalPadding: Float,
    val isLoading: X_2<*>,
    val verticalPadding: Float,
    val icon: coil.ImageLoader,
    val entries: ArrayList<CombinedPackage?>,
    val onBackClick: cc.a_2,
    val onCallAction: u_2,
    val showDetails: X_2<*>,
    val onSelect: app.billing.SubscriptionViewModel,
    val navigator: androidx.activity.ComponentActivity,
    val locale: Locale,
    val onRate: app.ui.numbers.UserViewModel,
    val packages: ArrayList<CombinedPackage>,
    val pagerState: b0_2,
    val isExpanded: X_2<*>,
    val isLoadingMore: X_2<*>,
    val onPrevious: X_2<*>,
    val onNext: X_2<*>
) : cc.n_2 {
    /**
     * Both arguments are cast without checks, so any other argument types throw
     * ClassCastException. The result is always unit, whether the method returns early or after
     * emitting content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as a0.m
        // Only the two lowest bits of p2 matter. For example, p2 = 6 gives 6 and 3 = 2, which
        // permits the early return; p2 = 7 gives 3, which always runs the full body.
        val changed = (p2 as Number).toInt() and 3
        val unit = B_2.a
        // The early return happens only when the masked value is 2 and C() on the converted
        // composer reports true. In that case P() is called, nothing else is emitted and no field
        // is read.
        if (changed == 2) {
            val obj1 = a0.q_2(composer)
            if (obj1.C()) {
                obj1.P()
                return unit
            }
        }
        // A value that is null or not a Boolean makes this cast throw, so isLoading must always
        // hold a Boolean.
        val loading = isLoading.value as Boolean
        val startAlignment = n0.b_2.H
        val modifierCompanion = n0.n_2.a
        if (loading) {
            // Loading state: a full-width box of the given height with a progress indicator
            val composer2 = a0.q_2(composer)
            composer2.W(-956243808)
            val heightModifier = c_2.g(c_2.e(modifierCompanion, 1.0f), horizontalPadding)
            val column = E.u_2.a(E.j.c, startAlignment, composer2, 0)
            // P is captured before the setters below run, so it can later be compared with what
            // L() returns.
            val i = composer2.P
            val localMap = composer2.m()
            val modifier = n0.a_2.d(composer2, heightModifier)
            val doubleValue = M0.j.b
            composer2.a0()
            // When O is true, l is called with M0.j.b; otherwise j0() is called. Every layout
            // opened in this method repeats this same branch.
            if (composer2.O) {
                composer2.l(doubleValue)
            } else {
                composer2.j0()
            }
            a0.d_2.X(composer2, M0.j.f, column)
            a0.d_2.X(composer2, M0.j.e, localMap)
            val function2 = M0.j.g
            // The call through r1.f_2.u runs only when O is true or L() no longer equals the value
            // captured before the setters. Otherwise it is skipped.
            if (composer2.O || composer2.L() != i) {
                r1.f_2.u(i, composer2, i, function2)
            }
            a0.d_2.X(composer2, M0.j.d, modifier)
            e2.r_2.g(composer2, 0)
            // p(true) comes right after the a0() layout and p(false) after the W(-956243808)
            // group, so these closing calls come in the reverse order of the openings.
            composer2.p(true)
            composer2.p(false)
        } else {
            val composer3 = a0.q_2(composer)
            // The else branch opens its own group with a different key from the loading branch, so
            // the two branches never share the values stored under one key.
            composer3.W(421783736)
            val horizontalPadding2 = b_2.j(
                e9.k_2.U(
                    c_2.e(modifierCompanion, 1.0f),
                    e9.k_2.Q(composer3)
                ),
                10.0f, 0.0f, 2
            )
            val centerAlignment = n0.b_2.I
            // Unlike the loading column, this column gets centerAlignment and the argument 48
            // instead of startAlignment and 0.
            val row = E.u_2.a(E.j.c, centerAlignment, composer3, 48)
            val i2 = composer3.P
            val localMap2 = composer3.m()
            val modifier2 = n0.a_2.d(composer3, horizontalPadding2)
            val doubleValue2 = M0.j.b
            composer3.a0()
            if (composer3.O) {
                composer3.l(doubleValue2)
            } else {
                composer3.j0()
            }
            val function22 = M0.j.f
            a0.d_2.X(composer3, function22, row)
            val function23 = M0.j.e
            a0.d_2.X(composer3, function23, localMap2)
            val function24 = M0.j.g
            if (composer3.O || composer3.L() != i2) {
                r1.f_2.u(i2, composer3, i2, function24)
            }
            val function25 = M0.j.d
            a0.d_2.X(composer3, function25, modifier2)

            // Header row with the back button
            val modifier3 = c_2.e(modifierCompanion, 1.0f)
            val topAlignment = n0.b_2.E
            // The header row takes E.j.a and topAlignment. Its children are the back button, and
            // the p(true) after that button closes the row.
            val row3 = E.p0_2.b(E.j.a, topAlignment, composer3, 6)
            val i3 = composer3.P
            val localMap3 = composer3.m()
            val modifier4 = n0.a_2.d(composer3, modifier3)
            composer3.a0()
            if (composer3.O) {
                composer3.l(doubleValue2)
            } else {
                composer3.j0()
            }
            a0.d_2.X(composer3, function22, row3)
            a0.d_2.X(composer3, function23, localMap3)
            if (composer3.O || composer3.L() != i3) {
                r1.f_2.u(i3, composer3, i3, function24)
            }
            a0.d_2.X(composer3, function25, modifier4)
            composer3.W(820368374)
            val function0 = onBackClick
            val emptySlot = a0.l_2.a
            // L() is read before the check, so an earlier back action is reused when f(function0)
            // reports false and the value is not emptySlot.
            var backAction = composer3.L()
            if (composer3.f(function0) || backAction == emptySlot) {
                // The wrapper calls onBackClick when invoked, and the 2 is passed with it to
                // b9.n_2. g0 stores the new wrapper, so later calls read it back through L().
                backAction = b9.n_2({ function0.invoke() }, 2)
                composer3.g0(backAction)
            }
            composer3.p(false)
            // The cast to () -> Any? relies on the stored value always being the b9.n_2 wrapper
            // built above. backButtonContent supplies the button's inner content.
            K0_2.g(
                backAction as () -> Any?,
                null,
                false,
                null,
                null,
                OffersComposableSingletons.backButtonContent,
                composer3,
                196608, 30
            )
            composer3.p(true)
            val string =
                a.a_2.H(
                    composer3,
                    R.string.special_offers
                )
            val obj6 = L2_2.a
            // The title style starts from the j member of the K2_2 object read via L2_2.a and
            // passes y_2(400) into J_2.a. The second text below uses the f member with y_2.Bold.
            val obj9 = (composer3.k(obj6) as K2_2).j
            val obj14 = y_2(400)
            y2_2.b(
                string,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                J_2.a(
                    obj9,
                    0L,
                    0L,
                    obj14,
                    null,
                    0L,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    16777211
                ),
                composer3,
                0,
                0,
                65534
            )
            val string2 =
                a.a_2.H(
                    composer3,
                    R.string.best_offers_message
                )
            // obj6 is reused here, so both texts take their styles from the same K2_2 object, only
            // through different members.
            val obj19 = (composer3.k(obj6) as K2_2).f
            val obj23 = y_2.Bold
            val textStyle = J_2.a(
                obj19,
                0L,
                0L,
                obj23,
                null,
                0L,
                0,
                0,
                0L,
                null,
                null,
                16777211
            )
            // Only the second of the four padding values is non-zero (3.0f). This modifier is
            // passed to the second text, while the title passes null.
            val horizontalPadding3 = b_2.k(
                modifierCompanion,
                0.0f,
                3.0f, 0.0f, 0.0f, 13
            )
            y2_2.b(
                string2,
                horizontalPadding3,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer3,
                48,
                0,
                65532
            )
            // The image height comes from verticalPadding, so changing that field resizes the
            // image and nothing else in this branch.
            val modifier7 = c_2.g(c_2.e(modifierCompanion, 1.0f), verticalPadding)
            val string3 = K0.i_2.b
            val painter = Vd.l_2.z(composer3, 2131230996)
            // The coil ImageLoader in icon is passed together with R.drawable.account_profile, the
            // sized modifier, the painter and string3.
            s4.w_2.b(
                R.drawable.account_profile,
                null,
                icon,
                modifier7,
                painter,
                null,
                string3,
                0.0f,
                composer3,
                48,
                48,
                128976
            )

            // Offer cards, one per package
            composer3.W(1579495598)
            // Whether cards are shown is decided by entries, but the loop below iterates packages.
            // If entries has items and packages is empty, the two rows are emitted with no cards
            // inside.
            val isEmpty = entries.isEmpty()
            if (!isEmpty) {
                val spaceArrangement = E.j.e
                val centerVertically = n0.b_2.F
                val modifier8 = c_2.e(modifierCompanion, 1.0f)
                // The same spaceArrangement and centerVertically, with the argument 54, are used
                // for this row and for the inner row below.
                val column4 = E.p0_2.b(spaceArrangement, centerVertically, composer3, 54)
                val horizontalPadding4 = composer3.P
                val localMap4 = composer3.m()
                val modifier12 = n0.a_2.d(composer3, modifier8)
                composer3.a0()
                if (composer3.O) {
                    composer3.l(doubleValue2)
                } else {
                    composer3.j0()
                }
                a0.d_2.X(composer3, function22, column4)
                a0.d_2.X(composer3, function23, localMap4)
                if (composer3.O || composer3.L() != horizontalPadding4) {
                    r1.f_2.u(horizontalPadding4, composer3, horizontalPadding4, function24)
                }
                a0.d_2.X(composer3, function25, modifier12)
                // The inner row wraps a full-width modifier with e9.k_2.O and Q(composer3), while
                // the outer row uses the full-width modifier alone.
                val modifier10 = e9.k_2.O(c_2.e(modifierCompanion, 1.0f), e9.k_2.Q(composer3))
                val scrollRow = E.p0_2.b(spaceArrangement, centerVertically, composer3, 54)
                val scrollKey = composer3.P
                val localMap5 = composer3.m()
                val modifier14 = n0.a_2.d(composer3, modifier10)
                composer3.a0()
                if (composer3.O) {
                    composer3.l(doubleValue2)
                } else {
                    composer3.j0()
                }
                a0.d_2.X(composer3, function22, scrollRow)
                a0.d_2.X(composer3, function23, localMap5)
                if (composer3.O || composer3.L() != scrollKey) {
                    r1.f_2.u(scrollKey, composer3, scrollKey, function24)
                }
                a0.d_2.X(composer3, function25, modifier14)
                composer3.W(809264547)
                val productDetailsList = ArrayList<Any>(packages.size)
                val iterator = packages.iterator()
                var index = 0
                // index counts from 0 in step with the iterator, so it always equals the card's
                // position in packages.
                while (iterator.hasNext()) {
                    val modifier16 = iterator.next()
                    val index2 = index + 1
                    // If the counter wraps past Int.MAX_VALUE and turns negative, an
                    // ArithmeticException is thrown before that card is emitted.
                    if (index < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                        throw NullPointerException()
                    }
                    // This compares the language code, so a locale such as ar_EG also gets the
                    // Arabic title. A null title becomes an empty string.
                    val localeRow = if (locale.language == "ar") {
                        modifier16.service.offer_title_ar ?: ""
                    } else {
                        modifier16.service.offer_title ?: ""
                    }
                    // This list belongs to the billing library's ProductDetails and may be null.
                    val productDetailsList2 = modifier16.productDetails.subscriptionOfferDetails
                    // Only the first offer and its first pricing phase are read. A null anywhere
                    // along this chain gives "N/A", but a non-null empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    val price = ((productDetailsList2?.get(0) as com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails?)?.pricingPhases?.pricingPhaseList?.get(0) as com.android.billingclient.api.ProductDetails.PricingPhase?)?.formattedPrice ?: "N/A"
                    // The discount follows the same language rule as the title, and a missing
                    // value becomes an empty string.
                    val numArray2 = if (locale.language == "ar") {
                        modifier16.service.offer_discount_ar ?: ""
                    } else {
                        modifier16.service.offer_discount ?: ""
                    }
                    // z4 is true only for the card whose position equals pagerState.intValue. For
                    // example, intValue 1 flags the second card, and a value outside 0 until
                    // packages.size flags none.
                    val z4 = pagerState.intValue == index
                    // z5 is true only when packages holds exactly one element, and then it is the
                    // same for that single card.
                    val z5 = packages.size == 1
                    composer3.W(-897850407)
                    // Every card opens a group with the same key, and each card's callback is
                    // rebuilt only when d(index) reports a change or the read value equals
                    // emptySlot.
                    val indexChanged = composer3.d(index)
                    var callback = composer3.L()
                    if (indexChanged || callback == emptySlot) {
                        // PagerIndexAction receives this card's index, the constant 0 and
                        // pagerState, so each card carries its own position.
                        callback = PagerIndexAction(
                            index,
                            0,
                            pagerState
                        )
                        composer3.g0(callback)
                    }
                    composer3.p(false)
                    // The card is called with the title, the price, the discount, the stored
                    // callback and the two flags, in that order.
                    t_2.y(
                        localeRow,
                        price,
                        numArray2,
                        callback as () -> Any?,
                        z4,
                        z5,
                        composer3,
                        0, 0
                    )
                    productDetailsList.add(unit)
                    index = index2
                }
                // N_2.n closes the layouts opened for the cards. It runs only inside the non-empty
                // branch, so the openings and closings stay paired.
                N_2.n(composer3, false, true, true)
            }
            composer3.p(false)

            // Action buttons
            composer3.W(1579566515)
            // The buttons use the same emptiness test on entries as the cards, so both sections
            // are shown or hidden together.
            val isBlank = entries.isEmpty()
            val onSelect2 = onSelect
            val onRate2 = onRate
            val showDetails2 = showDetails
            if (!isBlank) {
                // The same 8.0f spacer is placed before the first button, between the two buttons
                // and after the second.
                val spacerHeight = 8.0f
                E.b_2.b(composer3, c_2.g(modifierCompanion, spacerHeight))
                val string4 =
                    a.a_2.H(
                        composer3,
                        2131821385
                    )
                composer3.W(1579570318)
                val callAction = onCallAction
                // The handler is rebuilt when f reports a change for onBackClick or h reports one
                // for onCallAction. ChainedNavigationAction receives both of them.
                val firstChanged = composer3.f(function0) or composer3.h(callAction)
                var function02 = composer3.L()
                if (firstChanged || function02 == emptySlot) {
                    function02 = ChainedNavigationAction(function0, callAction)
                    composer3.g0(function02)
                }
                composer3.p(false)
                e9.e_2.k(
                    string4,
                    function02 as () -> Any?,
                    null,
                    if (e7.c_2.V(composer3)) {
                        y9.a_2.i
                    } else {
                        u0.u_2.f
                    },
                    0.0f,
                    (composer3.k(m0_2.a) as k0_2).o,
                    null,
                    null,
                    0L,
                    false,
                    false,
                    null,
                    null,
                    0.0f,
                    composer3,
                    0, 0, 16340
                )
                E.b_2.b(composer3, c_2.g(modifierCompanion, spacerHeight))
                // The label is R.string.see_all when isExpanded holds true and
                // R.string.see_details otherwise. Like isLoading, this value must be a Boolean.
                val string5 =
                    a.a_2.H(
                        composer3,
                        if (isExpanded.value as Boolean) {
                            R.string.see_all
                        } else {
                            R.string.see_details
                        }
                    )
                composer3.W(1579594612)
                // The change test covers showDetails, onSelect, navigator, entries, locale, onRate
                // and onBackClick. pagerState is passed to the action but not checked, so the
                // stored action keeps the pagerState it was built with until another input
                // changes.
                val secondChanged = composer3.f(showDetails2) or composer3.h(onSelect2) or composer3.h(
                    navigator
                ) or composer3.h(entries) or composer3.h(
                    locale
                ) or composer3.h(onRate2) or composer3.f(function0)
                var function03 = composer3.L()
                if (secondChanged || function03 == emptySlot) {
                    // The trailing 0 goes to PurchaseStepAction's last parameter. The middle
                    // bottom button builds the same class with a different argument list and a
                    // trailing 1.
                    function03 = PurchaseStepAction(
                        showDetails2,
                        onSelect2,
                        navigator,
                        entries,
                        pagerState,
                        locale,
                        onRate2,
                        function0,
                        0
                    )
                    composer3.g0(function03)
                }
                composer3.p(false)
                // This button passes y9.a_2.a as its colour, with no theme check, and 3072 in
                // place of the 0 used by the first button.
                e9.e_2.k(
                    string5,
                    function03 as () -> Any?,
                    null,
                    y9.a_2.a,
                    0.0f,
                    0L,
                    null,
                    null,
                    0L,
                    false,
                    false,
                    null,
                    null,
                    0.0f,
                    composer3,
                    3072, 0, 16372
                )
                E.b_2.b(composer3, c_2.g(modifierCompanion, spacerHeight))
            }
            composer3.p(false)

            // Bottom row with three icon buttons
            val fillMaxSize = c_2.c
            // The bottom column is opened with startAlignment and 0, the same arguments as the
            // loading column, and then takes the modifier from c_2.c.
            val modifier19 = E.u_2.a(E.j.c, startAlignment, composer3, 0)
            val horizontalPadding5 = composer3.P
            val localMap6 = composer3.m()
            val modifier21 = n0.a_2.d(composer3, fillMaxSize)
            val modifier23 = M0.j.b
            composer3.a0()
            if (composer3.O) {
                composer3.l(modifier23)
            } else {
                composer3.j0()
            }
            val function28 = M0.j.f
            a0.d_2.X(composer3, function28, modifier19)
            val function30 = M0.j.e
            a0.d_2.X(composer3, function30, localMap6)
            val function29 = M0.j.g
            if (composer3.O || composer3.L() != horizontalPadding5) {
                r1.f_2.u(horizontalPadding5, composer3, horizontalPadding5, function29)
            }
            val function31 = M0.j.d
            a0.d_2.X(composer3, function31, modifier21)
            val bottomModifier = c_2.e(modifierCompanion, 1.0f)
            // The bottom row takes E.j.g with topAlignment, and its three buttons are emitted in
            // order.
            val bottomRow = E.p0_2.b(E.j.g, topAlignment, composer3, 6)
            val bottomKey = composer3.P
            val localMap7 = composer3.m()
            val bottomMaterialized = n0.a_2.d(composer3, bottomModifier)
            composer3.a0()
            if (composer3.O) {
                composer3.l(modifier23)
            } else {
                composer3.j0()
            }
            a0.d_2.X(composer3, function28, bottomRow)
            a0.d_2.X(composer3, function30, localMap7)
            if (composer3.O || composer3.L() != bottomKey) {
                r1.f_2.u(bottomKey, composer3, bottomKey, function29)
            }
            a0.d_2.X(composer3, function31, bottomMaterialized)
            composer3.W(809461230)
            var function04 = composer3.L()
            val previous = onPrevious
            val next = onNext
            // This action is built only when the read value equals emptySlot. It never checks
            // previous or next, so the first StateResetAction with the 2 stays in use even if
            // those fields change later.
            if (function04 == emptySlot) {
                function04 = StateResetAction(previous, next, 2)
                composer3.g0(function04)
            }
            composer3.p(false)
            K0_2.l(
                function04 as () -> Any?,
                null,
                false,
                null,
                null,
                null,
                null,
                OffersComposableSingletons.firstButtonContent,
                composer3,
                805306374
            )
            composer3.W(809479015)
            val loadingMore = isLoadingMore
            // The change test covers showDetails, onSelect, isLoadingMore, locale, onRate and
            // onBackClick. previous and next are passed but not checked.
            val middleChanged = composer3.f(showDetails2) or composer3.h(onSelect2) or composer3.f(
                loadingMore
            ) or composer3.h(locale) or composer3.h(onRate2) or composer3.f(function0)
            var function05 = composer3.L()
            if (middleChanged || function05 == emptySlot) {
                // This PurchaseStepAction receives previous and next first, followed by
                // showDetails, onSelect, isLoadingMore, locale, onRate, onBackClick and the 1.
                function05 = PurchaseStepAction(
                    previous,
                    next,
                    showDetails2,
                    onSelect2,
                    loadingMore,
                    locale,
                    onRate2,
                    function0,
                    1
                )
                composer3.g0(function05)
            }
            composer3.p(false)
            // The middle button passes 805306368, while the two outer buttons pass 805306374. Its
            // inner content comes from secondButtonContent.
            K0_2.l(
                function05 as () -> Any?,
                null,
                false,
                null,
                null,
                null,
                null,
                OffersComposableSingletons.secondButtonContent,
                composer3,
                805306368
            )
            composer3.W(809539662)
            var function06 = composer3.L()
            // Like the first bottom action, this one is built once when the value equals
            // emptySlot, and it differs only by passing 3 instead of 2.
            if (function06 == emptySlot) {
                function06 = StateResetAction(previous, next, 3)
                composer3.g0(function06)
            }
            composer3.p(false)
            K0_2.l(
                function06 as () -> Any?,
                null,
                false,
                null,
                null,
                null,
                null,
                OffersComposableSingletons.thirdButtonContent,
                composer3,
                805306374
            )
            // N_2.o closes the bottom row, the bottom column and the outer column opened at the
            // start of this branch, with four flags.
            N_2.o(composer3, true, true, true, false)
        }
        // Both the loading branch and the full branch reach this return, so the result is always
        // the unit value taken from B_2.a.
        return unit
    }
}
