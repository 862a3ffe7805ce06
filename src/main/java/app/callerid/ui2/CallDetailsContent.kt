/*
 * Renders the body of a call-details card: a column with an optional left-to-right image block, an
 * optional row with the country flag and number, a duration row, an optional points-cost row, the
 * formatted creation date, and a bottom row of four or five buttons. Every value shown comes from
 * the constructor properties, and invoke rebuilds the whole layout from them on each run. Each
 * row's a0 call is closed by a later p(true), and each keyed W call is closed by a later p(false).
 * Adding or removing a section must keep both pairs balanced.
 */
package app.callerid.ui2

import androidx.compose.foundation.layout.Arrangement.Horizontal as U
import E.p0_2

import N0.y0_2

import V0.J_2

import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.y2_2
import Y.z0_2

import a0.Q_2
import a0.R0_2
import a0.h0_2

import app.callerid.ui2.DelegatingAction as ClickHandler

import android.content.Context

import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.CallLog

import app.callerid.ui2.TextContentLambda

import app.callerid.ui.DateFormats as DateFormatter

import app.ui.screens.AppUtils as CountryFlagKt

import java.util.Locale

import app.ui.theme.AppColors

/**
 * Callers pass the whole card state as constructor values. textColor is a packed color Long that
 * tints every icon and text. isActive picks CardDark over CardLight as the container color of
 * every button.
 */
class CallDetailsContent(
    val callLog: CallLog?,
    val number: String?,
    val locale: Locale,
    val textColor: Long,
    val imageUrl: String?,
    val country: Country?,
    val titleStyle: z0.b_2,
    val context: Context,
    val callerName: String?,
    val isActive: Boolean,
    val onCallClick: () -> Unit,
    val onMessageClick: () -> Unit,
    val showThirdAction: Boolean,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
    val onFifthAction: () -> Unit
) : Function3<x.r_2, a0.m, Int, Unit> {
    /**
     * Sections are emitted top to bottom in the same order they appear on screen.
     */
    override fun invoke(
        animatedVisibility: x.r_2,
        composer: a0.m,
        p3: Int
    ) {
        val modifier = n0.n_2.a
        // spacing is reused both for the spacer above the column and for the gap between the flag
        // and the number.
        val spacing = 12f
        E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
        // startPadding indents the whole column. It is applied again to the duration and points
        // text, so those two lines sit further in than the number and the date.
        val startPadding = 6f
        val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, startPadding, 0f, 0f, 0f, 14)
        // Column holding all call details
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composer, 0)
        // The column and each row below follow the same setup sequence. It reads the hash and
        // locals, materializes the modifier, and calls a0. It then branches on O between
        // l(nodeFactory) and j0. Finally it applies the measure policy, locals, hash and modifier
        // in that order.
        val composerImpl = a0.q_2(composer)
        val columnHash = composerImpl.P
        val columnLocals: h0_2 = composerImpl.m()
        val columnModifier = n0.a_2.d(composer, paddedModifier)
        val nodeFactory = M0.j.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(composer, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(composer, setLocals, columnLocals)
        val setCompositeHash = M0.j.g
        // The hash setter runs only when O is set or when the value returned by L differs from
        // columnHash. An unchanged hash is therefore not written again.
        if (composerImpl.O || composerImpl.L() != columnHash) {
            r1.f_2.u(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(composer, setModifier, columnModifier)
        composerImpl.W(-118140833)
        val callLog = this.callLog
        if (callLog != null) {
            val contactName = callLog.contact_name
            // This block appears only when the contact name is non-null and non-empty, yet it
            // renders imageUrl rather than the name. It provides Ltr to y0_2.l for that subtree
            // only.
            if (contactName != null && contactName.length > 0) {
                a0.d_2.a(y0_2.l.provides(h1.k_2.Ltr), i0.b_2.c(-1489840309, TextContentLambda(this.imageUrl, 16), composer), composer, 56)
            }
        }
        composerImpl.p(false)
        composerImpl.W(-118124796)
        val centerVertically = n0.b_2.F
        val number = this.number
        val textColor = this.textColor
        // The flag-and-number row is skipped entirely when number is null or empty. Its p(true)
        // sits inside the if, so the row is closed only when it was opened.
        if (number != null && number.length > 0) {
            // Row with the country flag and the number
            val numberRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val numberRowPolicy = p0_2.b(E.j.a, centerVertically, composer, 48)
            val numberRowHash = composerImpl.P
            val numberRowLocals: h0_2 = composerImpl.m()
            val numberRowMaterialized = n0.a_2.d(composer, numberRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composer, setMeasurePolicy, numberRowPolicy)
            a0.d_2.X(composer, setLocals, numberRowLocals)
            if (composerImpl.O || composerImpl.L() != numberRowHash) {
                r1.f_2.u(numberRowHash, composerImpl, numberRowHash, setCompositeHash)
            }
            a0.d_2.X(composer, setModifier, numberRowMaterialized)
            CountryFlagKt.CountryFlag(this.country, 0f, null, composer, 0, 6)
            E.b_2.b(composer, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
            // The number text uses the typography base style, recolored with textColor, at size 14
            // and weight 400. The date below uses the same style.
            y2_2.b(number, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                J_2.a((composerImpl.k(L2_2.a) as K2_2).g, textColor, e2.r_2.E(14), a1.y_2(400), null, 0L, 0, 0, 0L, null, null,
                    16777208), composer, 0, 0, 65534)
            composerImpl.p(true)
        }
        composerImpl.p(false)
        // Row with the call icon and the duration
        val durationRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        val startArrangement: U = E.j.a
        val durationRowPolicy = p0_2.b(startArrangement, centerVertically, composer, 48)
        val durationRowHash = composerImpl.P
        val durationRowLocals: h0_2 = composerImpl.m()
        val durationRowMaterialized = n0.a_2.d(composer, durationRowModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        a0.d_2.X(composer, setMeasurePolicy, durationRowPolicy)
        a0.d_2.X(composer, setLocals, durationRowLocals)
        if (composerImpl.O || composerImpl.L() != durationRowHash) {
            r1.f_2.u(durationRowHash, composerImpl, durationRowHash, setCompositeHash)
        }
        a0.d_2.X(composer, setModifier, durationRowMaterialized)
        val iconSize = 16f
        val iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, iconSize)
        // titleStyle is passed here as the icon image, sized by iconModifier and tinted with
        // textColor.
        C0_2.b(this.titleStyle, "Call Details", iconModifier, textColor, composer, 432, 0)
        // The duration is split with integer division and remainder. For example, 125 seconds
        // gives minutes 2 and seconds 5. Seconds are not zero-padded, so the text carries "5", not
        // "05". A null callLog or a null duration yields 0 and 0.
        val minutes = callLog?.duration_in_seconds?.div(60) ?: 0
        val minutesText = minutes.toString()
        val seconds = callLog?.duration_in_seconds?.rem(60) ?: 0
        val secondsText = seconds.toString()
        val context = this.context
        // The string resource is formatted with three arguments in the order callerName, minutes,
        // seconds, and callerName may be null here.
        val durationText = context.getString(2131820646, this.callerName, minutesText, secondsText)
        val typography: R0_2 = L2_2.a
        val durationStyle = J_2.a((composerImpl.k(typography) as K2_2).g, textColor, e2.r_2.E(12), a1.y_2(400), null, 0L, 0, 0, 0L, null, null, 16777208)
        y2_2.b(durationText, androidx.compose.foundation.layout.b_2.k(modifier, startPadding, 0f, 0f, 0f, 14), 0L, 0L, null, 0L, null,
            0L, 0, false, 0, 0, durationStyle, composer, 48, 0, 65532)
        composerImpl.p(true)
        composerImpl.W(-118066432)
        // The points row needs both callLog and points_cost to be non-null. Inside the branch,
        // callLog is smart-cast, so points_cost is read without another null check and passed as
        // its toString text.
        if (callLog?.points_cost != null) {
            // Row with the points cost
            val pointsRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val pointsRowPolicy = p0_2.b(startArrangement, centerVertically, composer, 48)
            val pointsRowHash = composerImpl.P
            val pointsRowLocals: h0_2 = composerImpl.m()
            val pointsRowMaterialized = n0.a_2.d(composer, pointsRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composer, setMeasurePolicy, pointsRowPolicy)
            a0.d_2.X(composer, setLocals, pointsRowLocals)
            if (composerImpl.O || composerImpl.L() != pointsRowHash) {
                r1.f_2.u(pointsRowHash, composerImpl, pointsRowHash, setCompositeHash)
            }
            a0.d_2.X(composer, setModifier, pointsRowMaterialized)
            // The coin icon reuses the 16-unit iconSize and textColor, which keeps it aligned with
            // the call icon in the duration row above.
            C0_2.b(Vd.l_2.z(composer, R.drawable.ic_coin), "coins", androidx.compose.foundation.layout.c_2.m(modifier, iconSize), textColor, composer, 432, 0)
            val pointsText = context.getString(2131820645, callLog.points_cost.toString())
            val pointsStyle = J_2.a((composerImpl.k(typography) as K2_2).g, textColor, e2.r_2.E(12), a1.y_2(400), null, 0L, 0, 0, 0L, null, null,
                16777208)
            y2_2.b(pointsText, androidx.compose.foundation.layout.b_2.k(modifier, startPadding, 0f, 0f, 0f, 14), 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, pointsStyle, composer, 48, 0, 65532)
            composerImpl.p(true)
        }
        composerImpl.p(false)
        // A missing callLog or created_at falls back to an empty string, and that string is still
        // passed to formatDate together with locale.
        val createdAt = callLog?.created_at ?: ""
        y2_2.b(DateFormatter.formatDate(createdAt, this.locale), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            J_2.a((composerImpl.k(typography) as K2_2).g, textColor, e2.r_2.E(14), a1.y_2(400), null, 0L, 0, 0, 0L, null, null, 16777208),
            composer, 0, 0, 65534)
        // A smaller 8-unit gap separates the date from the button row.
        E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, 8f))
        // Row with the action buttons
        val spaceBetween = E.j.f
        val actionsRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        // The buttons are spread with spaceBetween across the full width, so the gaps widen when
        // the third button is hidden.
        val actionsRowPolicy = p0_2.b(spaceBetween, n0.b_2.E, composer, 6)
        val actionsRowHash = composerImpl.P
        val actionsRowLocals: h0_2 = composerImpl.m()
        val actionsRowMaterialized = n0.a_2.d(composer, actionsRowModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        a0.d_2.X(composer, setMeasurePolicy, actionsRowPolicy)
        a0.d_2.X(composer, setLocals, actionsRowLocals)
        if (composerImpl.O || composerImpl.L() != actionsRowHash) {
            r1.f_2.u(actionsRowHash, composerImpl, actionsRowHash, setCompositeHash)
        }
        a0.d_2.X(composer, setModifier, actionsRowMaterialized)
        val defaultColors = K0_2.y(composer, 0)
        val isActive = this.isActive
        // The container color is computed the same way for every button: CardDark when isActive is
        // true, CardLight otherwise, taken as a Long.
        val callColors = z0_2.b(defaultColors, (if (isActive) AppColors.CardDark else AppColors.CardLight).value.toLong(), 0L, 0L, 14)
        composerImpl.W(2085149139)
        val onCallClick = this.onCallClick
        // A new handler is built and stored with g0 only when callChanged is true or the value
        // returned by L equals the empty marker. Otherwise the ClickHandler from the previous run
        // is reused, so the button keeps the same handler object while onCallClick stays the same.
        // The other four buttons repeat this pattern.
        val callChanged = composerImpl.f(onCallClick)
        var callHandler = composerImpl.L()
        val empty = a0.l_2.a
        if (callChanged || callHandler == empty) {
            // Each button passes its callback together with its own integer, 25 through 29, to
            // ClickHandler.
            callHandler = ClickHandler(onCallClick, 25)
            composerImpl.g0(callHandler)
        }
        val callAction = callHandler as () -> Unit
        composerImpl.p(false)
        K0_2.g(callAction, null, false, callColors, null, CallDetailsButtonIcons.callButtonIcon, composer, 196608, 22)
        val messageColors = z0_2.b(K0_2.y(composer, 0), (if (isActive) AppColors.CardDark else AppColors.CardLight).value.toLong(), 0L, 0L, 14)
        composerImpl.W(2085161685)
        val onMessageClick = this.onMessageClick
        val messageChanged = composerImpl.f(onMessageClick)
        var messageHandler = composerImpl.L()
        if (messageChanged || messageHandler == empty) {
            messageHandler = ClickHandler(onMessageClick, 26)
            composerImpl.g0(messageHandler)
        }
        val messageAction = messageHandler as () -> Unit
        composerImpl.p(false)
        K0_2.g(messageAction, null, false, messageColors, null, CallDetailsButtonIcons.messageButtonIcon, composer, 196608, 22)
        composerImpl.W(2085169924)
        // The third button exists only when showThirdAction is true. Its inner keyed group is
        // closed inside the if, while the outer group opened just above is closed after the if.
        if (this.showThirdAction) {
            val thirdColors = z0_2.b(K0_2.y(composer, 0), (if (isActive) AppColors.CardDark else AppColors.CardLight).value.toLong(), 0L, 0L, 14)
            composerImpl.W(2085178067)
            val onThirdAction = this.onThirdAction
            val thirdChanged = composerImpl.f(onThirdAction)
            var thirdHandler = composerImpl.L()
            if (thirdChanged || thirdHandler == empty) {
                thirdHandler = ClickHandler(onThirdAction, 27)
                composerImpl.g0(thirdHandler)
            }
            val thirdAction = thirdHandler as () -> Unit
            composerImpl.p(false)
            K0_2.g(thirdAction, null, false, thirdColors, null, CallDetailsButtonIcons.thirdButtonIcon, composer, 196608, 22)
        }
        composerImpl.p(false)
        val fourthColors = z0_2.b(K0_2.y(composer, 0), (if (isActive) AppColors.CardDark else AppColors.CardLight).value.toLong(), 0L, 0L, 14)
        composerImpl.W(2085190547)
        val onFourthAction = this.onFourthAction
        val fourthChanged = composerImpl.f(onFourthAction)
        var fourthHandler = composerImpl.L()
        if (fourthChanged || fourthHandler == empty) {
            fourthHandler = ClickHandler(onFourthAction, 28)
            composerImpl.g0(fourthHandler)
        }
        val fourthAction = fourthHandler as () -> Unit
        composerImpl.p(false)
        K0_2.g(fourthAction, null, false, fourthColors, null, CallDetailsButtonIcons.fourthButtonIcon, composer, 196608, 22)
        val fifthColors = z0_2.b(K0_2.y(composer, 0), (if (isActive) AppColors.CardDark else AppColors.CardLight).value.toLong(), 0L, 0L, 14)
        composerImpl.W(2085203092)
        val onFifthAction = this.onFifthAction
        val fifthChanged = composerImpl.f(onFifthAction)
        var fifthHandler = composerImpl.L()
        if (fifthChanged || fifthHandler == empty) {
            fifthHandler = ClickHandler(onFifthAction, 29)
            composerImpl.g0(fifthHandler)
        }
        val fifthAction = fifthHandler as () -> Unit
        composerImpl.p(false)
        K0_2.g(fifthAction, null, false, fifthColors, null, CallDetailsButtonIcons.fifthButtonIcon, composer, 196608, 22)
        // These two closes end the button row and then the column opened at the top, in that
        // order.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
