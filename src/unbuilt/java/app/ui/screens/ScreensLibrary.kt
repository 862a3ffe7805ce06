/*
 * Parses ISO-8601 duration text into a packed Long whose lowest bit tells whether the rest holds
 * nanoseconds (clear) or milliseconds (set); parseIsoDuration, parseLongSafe, the toDuration
 * overloads and the durationOf helpers form one pipeline. A second group reads and builds function
 * types whose type arguments run context receivers, an optional receiver, value parameters and
 * finally the return type; createFunctionType writes that layout and the annotations that
 * contextParameterCount, receiverTypeOrNull and valueParameterTypes use to read it back.
 * applyRemoteModifiers folds a modifier into holder objects, then applies size, click, corners,
 * padding, description and visibility to a RemoteViews, using applyWidth, applyHeight and
 * isFixedSize per API level. The rest are small standalone helpers for colour tone, string
 * building, view model creation and clipping.
 */
package app.ui.screens

import android.content.Context
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import common.BottomSheet
import common.FlagButton
import common.TitleText
import common.findCountryCallingCode
import common.findRegionCode
import common.formatDialNumber
import common.formatDisplayNumber
import common.formatPhoneNumber
import common.getCountryName
import common.inflateChildLayout
import common.isDarkTheme
import common.toNationalNumber
import common.toNormalizedNumber
import components.NumberTextContent
import contactactions.ContactActionsSheetContent
import contactactions.ContactActionsSingletons
import contactactions.LoadContactActionsEffect
import contactactions.SyncDialogEffect
import contacts.ContactsViewModel
import dialogs.ContactDetailsContent
import dialogs.ReportDialogContent
import g2.S0_2
import g2.q0_2
import g2.w0_2
import gestures.OverlayDragHandler
import icons.BackArrowIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.LanguageViewModel
import app.search.SearchViewModel
import navigation.NavigateBackAction
import app.secondnumber.SecondNumberViewModel
import overlay.FlagClickAction
import overlay.OverlayCardContent
import overlay.OverlayLookupEffect
import overlay.OverlaySingletons
import search.SearchListViewModel
import search.SearchRequestTask
import sheets.SecondNumberSheet
import theme.DarkCard
import theme.LightBackground
import user.ContactActionsViewModel
import app.ui.numbers.UserViewModel
import utils.ConfirmationDialog
import utils.ListAction
import utils.canUseSecondNumber
import utils.currentLocale
import utils.isInvalidNumber
import utils.simCountryIso
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToLong
import kotlin.reflect.KFunction2

// Library internals (kotlin-reflect function types, kotlin.time durations, glance remote modifiers and Box,
// material colour tone) R8 merged into Screens.kt; nothing in the app calls them.

fun gd.w_2.contextReceiverTypes(): List<gd.w_2> {
    isFunctionType()
    val count = contextParameterCount()
    // With no oc.m.q annotation the count is 0 and no arguments are read; otherwise the first
    // count type arguments are the context receivers, because createFunctionType puts them at the
    // front, and each one's b() is returned.
    return if (count == 0) {
        emptyList()
    } else {
        v().subList(0, count).map { (it as gd.P_2).b() }
    }
}

fun functionTypeKind(classifier: rc.g_2?): pc.e_2? {
    // Any classifier that is not an rc.e_2, or that oc.h_2.H rejects, has no kind, so
    // isFunctionType and isSuspendFunctionType report false for it.
    if (classifier !is rc.e_2) {
        return null
    }
    if (!oc.h_2.H(classifier)) {
        return null
    }
    val fqName = Wc.e_2.h(classifier)
    // The lookup only runs when fqName.d() holds and its a is non-empty; a null result from
    // e5.b_2.n also yields null.
    if (fqName.d() && !fqName.a.isEmpty()) {
        val shortName = fqName.f().b()
        val packageName = fqName.g().e()
        return e5.b_2.n(shortName, packageName)?.a
    }
    return null
}

fun erasureOfClassifier(classifier: ic.e_2): ic.d_2 {
    // Class classifiers are their own erasure; an ic.z_2 is erased through its upper bounds, and
    // any other classifier throws bc.a_2.
    if (classifier is ic.d_2) {
        return classifier
    }
    if (classifier !is ic.z_2) {
        throw bc.a_2("Cannot calculate JVM erasure for type: $classifier")
    }
    val upperBounds = (classifier as lc.m0_2).w.invoke() as List<ic.y_2>
    // Prefer a bound that is a class, not an interface or annotation class
    val bound = upperBounds.firstOrNull {
        val descriptor = (it as lc.l0_2).v.S().m() as? rc.e_2
        descriptor != null && descriptor.e0() != 2 && descriptor.e0() != 5
    } ?: upperBounds.firstOrNull()
    // When no bound passes the filter the first bound is used, and with no bounds at all the
    // result is the class for Any; a bound whose classifier is again an ic.z_2 recurses through
    // erasureOfType.
    return if (bound != null) erasureOfType(bound) else kotlin.jvm.internal.z_2.a.b(Any::class.java)
}

fun erasureOfType(type: ic.y_2): ic.d_2 {
    // A type whose e() is null throws bc.a_2 with the same message used by erasureOfClassifier.
    val classifier = type.e()
    if (classifier != null) {
        val erasure = erasureOfClassifier(classifier)
        if (erasure != null) {
            return erasure
        }
    }
    throw bc.a_2("Cannot calculate JVM erasure for type: $type")
}

fun gd.w_2.receiverTypeOrNull(): gd.w_2? {
    isFunctionType()
    // The receiver slot exists only when the type carries oc.m.p; it sits right after the context
    // receivers, so with 2 context receivers it is argument 2.
    if (annotations.k(oc.m.p) != null) {
        val index = contextParameterCount()
        return (v()[index] as gd.P_2).b()
    }
    return null
}

fun gd.w_2.valueParameterTypes(): List<gd.P_2> {
    isFunctionType()
    val arguments = v()
    val count = contextParameterCount()
    // Skips the context receivers and the receiver slot and drops the last argument, the return
    // type. Example: 1 context receiver, a receiver, 2 parameters and the return give 5 arguments;
    // the sublist runs from 2 to 4, returning arguments 2 and 3.
    return arguments.subList(
        (if (isFunctionType() && annotations.k(oc.m.p) != null) 1 else 0) + count,
        arguments.size - 1,
    )
}

fun gd.w_2.isFunctionType(): Boolean {
    val classifier = S().m()
    if (classifier != null) {
        // Only the Function and SuspendFunction kinds count; any other kind, or a null classifier,
        // gives false.
        val kind = functionTypeKind(classifier)
        if (kind == pc.e_2.Function || kind == pc.e_2.SuspendFunction) {
            return true
        }
    }
    return false
}

/**
 * An s2.c_2 is the only fixed size; the three singleton dimensions and null are not, and any other
 * dimension throws B4.e_2.
 */
fun isFixedSize(dimension: s2.g_2?): Boolean = when (dimension) {
    is s2.c_2 -> true
    s2.d_2.a, s2.e_2.a, s2.f_2.a, null -> false
    else -> throw B4.e_2()
}

fun gd.w_2.isSuspendFunctionType(): Boolean {
    val classifier = S().m()
    // Narrower than isFunctionType: only the SuspendFunction kind gives true.
    return (if (classifier != null) functionTypeKind(classifier) else null) == pc.e_2.SuspendFunction
}

fun String.parseLongSafe(): Long {
    val length = length
    // A single leading + or - is skipped when counting digits, so it never adds to the length
    // limit.
    val startIndex = if (length > 0 && "+-".contains(this[0])) 1 else 0
    if (length - startIndex > 16) {
        // Too long for a Long: an all-digit value saturates instead of failing
        if ((startIndex..lastIndex).all { this[it] in '0'..'9' }) {
            // Example: "-12345678901234567" has 17 digits after the sign, so it returns
            // Long.MIN_VALUE without parsing; the same digits without a sign give Long.MAX_VALUE.
            return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    // Everything else goes to toLong after dropping a leading +, so text such as "1.5" or a mixed
    // long string throws NumberFormatException.
    return (if (startsWith("+")) drop(1) else this).toLong()
}

fun Int.toDuration(unit: td.c_2): Long {
    // Units up to SECONDS convert the Int straight to nanoseconds; coarser units go through the
    // Long overload, which checks the range first.
    return if (unit <= td.c_2.SECONDS) {
        durationOfNanos(convertDurationUnit(toLong(), unit, td.c_2.NANOSECONDS))
    } else {
        toLong().toDuration(unit)
    }
}

fun Long.toDuration(unit: td.c_2): Long {
    val nanosUnit = td.c_2.NANOSECONDS
    // maxInUnit is the nanosecond limit expressed in the target unit, so any value within it can
    // be converted to nanoseconds and packed by durationOfNanos.
    val maxInUnit = convertDurationUnit(4611686018426999999L, nanosUnit, unit)
    if (-maxInUnit <= this && this <= maxInUnit) {
        return durationOfNanos(convertDurationUnit(this, unit, nanosUnit))
    }
    // Values outside that range are converted to milliseconds through each unit's v and clamped
    // before durationOfMillis, so huge inputs saturate instead of overflowing the shift.
    val targetUnit = td.c_2.MILLISECONDS
    return durationOfMillis(
        targetUnit.v.convert(this, unit.v).coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

fun defaultDensity(): h1.c_2 {
    return h1.c_2(1.0f, 1.0f)
}

@Composable
fun RemoteBox(
    modifier: e2.q_2 = e2.o_2.a,
    alignment: Int = 0,
    crossAlignment: Int = 0,
    content: @Composable m2.q_2.() -> Unit,
) {
    // Compose runs the update block's set calls when the node is created and again whenever a
    // value differs from the last composition; the alignments are wrapped in m2.b_2 and m2.a_2
    // before storing, and content runs with m2.q_2.a as receiver.
    ComposeNode<_, e2.b_2>(
        factory = m2.p_2.v,
        update = {
            set(modifier, m2.e_2.z)
            set(m2.b_2(crossAlignment), m2.e_2.A)
            set(m2.a_2(alignment), m2.e_2.B)
        },
        content = { m2.q_2.a.content() },
    )
}

fun parseIsoDuration(value: String): Long {
    val length = value.length
    if (length == 0) throw IllegalArgumentException("The string is empty")
    td.a_2.y

    val firstChar = value[0]
    // An optional sign must be followed by P, so "", "-" and "1D" throw, and "P" with nothing
    // after it throws too.
    var index = if (firstChar != '+' && firstChar != '-') 0 else 1
    val isNegative = index > 0 && value.startsWith('-')
    if (length <= index) throw IllegalArgumentException("No components")
    if (value[index] != 'P') throw IllegalArgumentException()
    index++
    if (index == length) throw IllegalArgumentException()

    var prevUnit: td.c_2? = null
    var result = 0L
    // time flips once at T; before it only day components are accepted, after it only hours,
    // minutes and seconds, so "P1H" and "PT1D" both throw.
    var time = false

    while (index < length) {
        if (value[index] == 'T') {
            // A second T, or a T at the end as in "PT", throws.
            if (time || ++index == length) throw IllegalArgumentException()
            time = true
            continue
        }
        var end = index
        // The number runs over digits, signs and dots, so "1.5" and "-3" are taken whole, and the
        // character right after it is read as the unit letter.
        while (end < value.length) {
            val char = value[end]
            if (('0' > char || char >= ':') && !"+-.".contains(char)) break
            end++
        }
        val component = value.substring(index, end)
        // An empty number, as in "PTH", throws, and a number at the very end with no unit letter
        // throws "Missing unit".
        if (component.isEmpty()) throw IllegalArgumentException()
        val unitIndex = component.length + index
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1

        val unit: td.c_2 = if (!time) {
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            td.c_2.DAYS
        } else {
            when (unitChar) {
                'H' -> td.c_2.HOURS
                'M' -> td.c_2.MINUTES
                'S' -> td.c_2.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // Each unit must compare lower than the one before it; repeating a unit, as in "PT1M2M",
        // throws because prevUnit equals unit.
        if (prevUnit != null && prevUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }

        val dotIndex = component.indexOf('.')
        if (unit == td.c_2.SECONDS && dotIndex > 0) {
            val whole = component.substring(0, dotIndex)
            val withWhole = td.a_2.g(result, whole.parseLongSafe().toDuration(unit))
            val fraction = component.substring(dotIndex).toDouble()
            val fractionNanos = convertDurationValue(fraction, unit, td.c_2.NANOSECONDS)
            if (fractionNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
            val roundedNanos = fractionNanos.roundToLong()
            result = td.a_2.g(
                withWhole,
                if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                    durationOfNanos(roundedNanos)
                } else {
                    durationFromMillis(convertDurationValue(fraction, unit, td.c_2.MILLISECONDS).roundToLong())
                },
            )
        } else {
            // Components are combined into result with td.a_2.g in the order they appear.
            result = td.a_2.g(result, component.parseLongSafe().toDuration(unit))
        }
        prevUnit = unit
    }

    if (isNegative) {
        // Negate the value while keeping the unit flag in the lowest bit
        result = (-(result shr 1) shl 1) + (result.toInt() and 1)
        td.b_2.a
    }
    return result
}

fun shiftTone(color: Color): Color {
    val hct = floatArrayOf(0.0f, 0.0f, 0.0f)
    val argb = color.toArgb()
    z1.c_2.a
    y1.a_2.b(argb, y1.o_2.k, null, hct)
    // The tone from y1.b_2.e replaces slot 2 of the array filled by y1.a_2.b; slots 0 and 1 are
    // kept to rebuild the colour.
    val tone = y1.b_2.e(argb)
    hct[2] = tone
    // Tones above 50 rise by 5 and the rest drop by 10, then clamp to 0..100: tone 30 becomes 20,
    // 97 becomes 100 and 5 becomes 0.
    val newTone = (tone + if (tone > 50.0f) 5.0f else -10.0f).coerceIn(0.0f, 100.0f)
    return Color(y1.a_2.d(hct[0], hct[1], newTone))
}

@Throws(IOException::class)
fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    // A transform wins for every element, null included. Without one, null and CharSequence use
    // the CharSequence overload, which appends "null" for null; a Char is appended as a character,
    // not its code; anything else uses toString.
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun applyRemoteModifiers(translationContext: S0_2, views: RemoteViews, modifier: e2.q_2, viewDef: q0_2) {
    val context: Context = translationContext.a
    val widthRef = kotlin.jvm.internal.y_2(0)
    val heightRef = kotlin.jvm.internal.y_2(0)
    val paddingRef = kotlin.jvm.internal.y_2(0)
    val cornerRadiusRef = kotlin.jvm.internal.y_2(0)
    val visibilityRef = kotlin.jvm.internal.y_2(0)
    // Every holder starts at 0 except visibility, which starts as Visible so an untouched
    // visibility still maps to a valid value at the end.
    visibilityRef.v = e2.x_2.Visible
    val actionRef = kotlin.jvm.internal.y_2(0)
    val backgroundRef = kotlin.jvm.internal.y_2(0)
    val unsupportedRef = kotlin.jvm.internal.y_2(0)
    val semanticsRef = kotlin.jvm.internal.y_2(0)
    // modifier.a runs with g2.s_2 holding all the holders, and they are only read after it
    // returns, so each one carries whatever that pass left in it.
    modifier.a(
        Unit,
        g2.s_2(
            actionRef, widthRef, heightRef, context, views, viewDef, paddingRef, visibilityRef,
            cornerRadiusRef, translationContext, unsupportedRef, backgroundRef, semanticsRef,
        ),
    )
    val width = widthRef.v as m2.s_2?
    val height = heightRef.v as m2.m?
    w0_2.a
    val complexLayout = viewDef.b
    val viewId = viewDef.a
    // With viewDef.b at -1 the size goes onto the view itself through applyWidth and applyHeight;
    // any other value means a child layout does the sizing, which throws from API 31 on.
    if (complexLayout == -1) {
        if (width != null) {
            applyWidth(views, width, viewId)
        }
        if (height != null) {
            applyHeight(views, height, viewId)
        }
    } else {
        if (Build.VERSION.SDK_INT >= 31) {
            throw IllegalStateException("There is currently no valid use case where a complex view is used on Android S")
        }
        val widthDimension = width?.a
        val heightDimension = height?.a
        // The child layout is inflated only when at least one side is an s2.c_2; s2.e_2 and s2.d_2
        // count as wrapping, and the four wrap combinations each pick their own layout id.
        if (isFixedSize(widthDimension) || isFixedSize(heightDimension)) {
            val wrapWidth = widthDimension is s2.e_2 || widthDimension is s2.d_2
            val wrapHeight = heightDimension is s2.e_2 || heightDimension is s2.d_2
            val sizeViewId = inflateChildLayout(
                views,
                translationContext,
                2131362335,
                if (wrapWidth && wrapHeight) 2131559681 else if (wrapWidth) 2131559682 else if (wrapHeight) 2131559683 else 2131559684,
                null,
            )
            if (widthDimension is s2.c_2) {
                // Fixed sizes are in dp and become pixels through TypedValue.applyDimension with
                // unit 1, COMPLEX_UNIT_DIP, truncated by toInt.
                views.setInt(
                    sizeViewId,
                    "setWidth",
                    TypedValue.applyDimension(1, widthDimension.a, context.resources.displayMetrics).toInt(),
                )
            } else if (!(widthDimension == s2.d_2.a || widthDimension == s2.e_2.a || widthDimension == s2.f_2.a || widthDimension == null)) {
                throw B4.e_2()
            }
            if (heightDimension is s2.c_2) {
                views.setInt(
                    sizeViewId,
                    "setHeight",
                    TypedValue.applyDimension(1, heightDimension.a, context.resources.displayMetrics).toInt(),
                )
            } else if (!(heightDimension == s2.d_2.a || heightDimension == s2.e_2.a || heightDimension == s2.f_2.a || heightDimension == null)) {
                throw B4.e_2()
            }
        }
    }

    val action = actionRef.v as f2.b_2?
    if (action != null) {
        val clickAction = action.a
        // translationContext.m, when set, receives the click instead of the view; with
        // translationContext.f set a fill-in intent is used, otherwise a pending intent.
        val targetId = translationContext.m ?: viewId
        try {
            if (translationContext.f) {
                views.setOnClickFillInIntent(targetId, h2.g_2.c(clickAction, translationContext, targetId, h2.c_2.w))
            } else {
                views.setOnClickPendingIntent(targetId, h2.g_2.d(clickAction, translationContext, targetId, h2.c_2.x))
            }
        } catch (e: Throwable) {
            // Any failure while building the action is only logged, so the remaining modifiers are
            // still applied.
            Log.e("GlanceAppWidget", "Unrecognized Action: $clickAction", e)
        }
    }

    val cornerRadius = cornerRadiusRef.v as s2.g_2?
    if (cornerRadius != null) {
        // Corner radius is applied only from API 31; older versions log a warning and leave it
        // unset.
        if (Build.VERSION.SDK_INT >= 31) {
            g2.r_2.a.a(views, viewId, cornerRadius)
        } else {
            Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.")
        }
    }

    val padding = paddingRef.v as m2.o_2?
    if (padding != null) {
        val resources = context.resources
        // Each side adds its .a value and dimensionInDp of its .b, both in dp, before the final
        // pixel conversion.
        val left = padding.a.a + dimensionInDp(padding.a.b, resources)
        val start = padding.b.a + dimensionInDp(padding.b.b, resources)
        val top = padding.c.a + dimensionInDp(padding.c.b, resources)
        val right = padding.d.a + dimensionInDp(padding.d.b, resources)
        val end = padding.e.a + dimensionInDp(padding.e.b, resources)
        val bottom = padding.f.a + dimensionInDp(padding.f.b, resources)
        val isRtl = translationContext.c
        // Start and end resolve by direction: in LTR, left 0, start 8, right 2 and end 4 give left
        // 8 and right 6; in RTL the same values give left 4 and right 10.
        val absoluteLeft = left + (if (isRtl) end else start)
        val absoluteRight = right + (if (!isRtl) end else start)
        val displayMetrics = context.resources.displayMetrics
        views.setViewPadding(
            viewDef.a,
            TypedValue.applyDimension(1, absoluteLeft, displayMetrics).toInt(),
            TypedValue.applyDimension(1, top, displayMetrics).toInt(),
            TypedValue.applyDimension(1, absoluteRight, displayMetrics).toInt(),
            TypedValue.applyDimension(1, bottom, displayMetrics).toInt(),
        )
    }

    if (unsupportedRef.v != null) {
        throw ClassCastException()
    }
    val background = backgroundRef.v as g2.H_2?
    val semantics = semanticsRef.v as o2.b_2?
    if (semantics != null) {
        // The descriptions under o2.c_2.a are joined with ", " and set only when that list exists.
        val descriptions = semantics.a.a[o2.c_2.a] as List<*>?
        if (descriptions != null) {
            views.setContentDescription(viewId, descriptions.joinToString())
        }
    }
    // Ordinals 0, 1 and 2 map to View.VISIBLE, View.INVISIBLE and View.GONE (0, 4, 8); any other
    // ordinal throws B4.e_2.
    val visibility = when ((visibilityRef.v as e2.x_2).ordinal) {
        0 -> 0
        1 -> 4
        2 -> 8
        else -> throw B4.e_2()
    }
    views.setViewVisibility(viewId, visibility)
}

fun applyHeight(views: RemoteViews, height: m2.m, viewId: Int) {
    val dimension = height.a
    val sdk = Build.VERSION.SDK_INT
    // Below API 31 only the three singleton dimensions are accepted and nothing is set on the
    // view; any other height, such as an s2.c_2, throws.
    if (sdk < 31) {
        val supported = listOf<s2.g_2>(s2.f_2.a, s2.e_2.a, s2.d_2.a)
        w0_2.a
        if (!supported.contains(dimension)) {
            throw IllegalArgumentException("Using a height of $dimension requires a complex layout before API 31")
        }
        return
    }
    // On API 31 and 32, s2.f_2.a and s2.d_2.a are left unset; every other case is applied with
    // g2.r_2.a.b.
    if (sdk < 33 && listOf<s2.g_2>(s2.f_2.a, s2.d_2.a).contains(dimension)) {
        return
    }
    g2.r_2.a.b(views, viewId, dimension)
}

fun applyWidth(views: RemoteViews, width: m2.s_2, viewId: Int) {
    val dimension = width.a
    val sdk = Build.VERSION.SDK_INT
    // Same rules as applyHeight, with the width applied through g2.r_2.a.c.
    if (sdk < 31) {
        val supported = listOf<s2.g_2>(s2.f_2.a, s2.e_2.a, s2.d_2.a)
        w0_2.a
        if (!supported.contains(dimension)) {
            throw IllegalArgumentException("Using a width of $dimension requires a complex layout before API 31")
        }
        return
    }
    if (sdk < 33 && listOf<s2.g_2>(s2.f_2.a, s2.d_2.a).contains(dimension)) {
        return
    }
    g2.r_2.a.c(views, viewId, dimension)
}

/**
 * graphicsLayer with clip and its default rectangle shape clips drawing to the layout bounds.
 */
fun Modifier.clipToRect(): Modifier = graphicsLayer(clip = true)

fun gd.w_2.contextParameterCount(): Int {
    // Returns 0 without the oc.m.q annotation; otherwise reads its oc.n_2.c argument, which
    // createFunctionType writes as a Uc.k_2 holding the count.
    val annotation = annotations.k(oc.m.q) ?: return 0
    val count = Pb.E_2.J(oc.n_2.c, annotation.b()) as Uc.k_2
    return (count.a as Number).toInt()
}

fun createFunctionType(
    builtIns: oc.h_2,
    annotations: sc.h_2,
    receiverType: gd.w_2?,
    contextReceiverTypes: List<gd.w_2>,
    parameterTypes: ArrayList<gd.w_2>,
    returnType: gd.w_2,
    suspendFunction: Boolean,
): gd.B_2 {
    // Capacity counts every context receiver and parameter, one slot for a receiver if present,
    // and one for the return type.
    val arguments = ArrayList<gd.P_2>(
        contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
    )
    // Order matters: context receivers, then the receiver through pd.j.a, then parameters, then
    // the return type, the layout that the reading helpers index into.
    arguments.addAll(contextReceiverTypes.map { app.ui.support2.H_2.o(it) })
    pd.j.a(arguments, if (receiverType != null) app.ui.support2.H_2.o(receiverType) else null)
    parameterTypes.forEachIndexed { _, type ->
        arguments.add(app.ui.support2.H_2.o(type))
    }
    arguments.add(app.ui.support2.H_2.o(returnType))

    // parameterCount leaves out the return type. Example: 1 context receiver, a receiver and 2
    // parameters give 4, so a plain function uses "Function4" while a suspend one comes from
    // builtIns.v(4).
    val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
    val classDescriptor = if (suspendFunction) {
        builtIns.v(parameterCount)
    } else {
        oc.n_2.a
        builtIns.j("Function$parameterCount")
    }

    var typeAnnotations = annotations
    if (receiverType != null) {
        val extensionAnnotation = oc.m.p
        // The oc.m.p annotation is added only when missing, so a receiver type never gets it
        // twice.
        if (!typeAnnotations.q(extensionAnnotation)) {
            val combined = typeAnnotations + sc.j(builtIns, extensionAnnotation, emptyMap())
            // An empty combined list becomes sc.g_2.a; otherwise sc.i_2 wraps it.
            typeAnnotations = if (combined.isEmpty()) sc.g_2.a else sc.i_2(0, combined)
        }
    }
    if (contextReceiverTypes.isNotEmpty()) {
        val count = contextReceiverTypes.size
        val contextAnnotation = oc.m.q
        // The count annotation is added only when absent; an existing oc.m.q keeps its own count.
        if (!typeAnnotations.q(contextAnnotation)) {
            val combined = typeAnnotations + sc.j(builtIns, contextAnnotation, mapOf(oc.n_2.c to Uc.k_2(count)))
            typeAnnotations = if (combined.isNotEmpty()) sc.i_2(0, combined) else sc.g_2.a
        }
    }
    return gd.d_2.p(gd.c_2.y(typeAnnotations), classDescriptor, arguments)
}

fun newViewModelInstance(modelClass: Class<*>): androidx.lifecycle.W {
    // Uses the declared no-argument constructor; a missing one, an abstract class or an
    // inaccessible constructor is rethrown as RuntimeException naming the class, while exceptions
    // thrown inside the constructor arrive wrapped by reflection and are not caught.
    try {
        return modelClass.getDeclaredConstructor().newInstance() as androidx.lifecycle.W
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

// Millisecond durations are stored shifted left with the lowest bit set
fun durationOfMillis(millis: Long): Long {
    td.a_2.y
    td.b_2.a
    return (millis shl 1) + 1L
}

fun durationFromMillis(millis: Long): Long {
    // Milliseconds in range become nanoseconds: 1500 ms gives 1500000000 ns, stored as 3000000000.
    // Larger values are clamped and kept as milliseconds.
    return if (-4611686018426L <= millis && millis < 4611686018427L) {
        durationOfNanos(millis * 1000000)
    } else {
        durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

// Nanosecond durations are stored shifted left with the lowest bit clear
fun durationOfNanos(nanos: Long): Long {
    td.a_2.y
    td.b_2.a
    return nanos shl 1
}

fun extractParameterName(type: gd.w_2): Pc.f_2? {
    // Null when the type lacks oc.m.r, when the chosen argument is not a Uc.v_2 holding a String,
    // or when Pc.f_2.f rejects the text.
    val annotation = type.annotations.k(oc.m.r) ?: return null
    val argument = Pb.p_2.x0(annotation.b().values) as? Uc.v_2
    val name = (argument?.a as String?)?.takeIf { Pc.f_2.f(it) } ?: return null
    return Pc.f_2.e(name)
}
