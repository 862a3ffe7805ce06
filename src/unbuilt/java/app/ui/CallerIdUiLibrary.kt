/*
 * Holds unrelated top-level helpers: conversions between integers and a six-state enum,
 * packed-value arithmetic, a decoder for a byte-encoded set of URI entries, a scroll-constraint
 * check, and composables that size widgets and emit an image node. The composables share one
 * pattern. Each opens a group on a0.q_2(composer) and builds a dirty bitmask from per-argument
 * checks. It takes the c.P() path when the masked bits match a fixed value and c.C() holds. At the
 * end it stores its arguments in the scope returned by c.u(). WidgetSizeProvider works out a list
 * of sizes and calls ProvideWidgetSize once per entry.
 */
package app.ui

import B.i0_2
import E.k0_2
import E.p0_2
import I8.D_2
import N0.N_2
import N0.d1_2
import N0.y0_2
import N0.z0_2
import S8.t0_2
import V0.J_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.P1_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.X_2
import a1.y_2
import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.SizeF
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.O_2
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.user.VerifyUserResponse
import app.ui.screens.P_2
import app.ui.screens.e0_2
import app.ui.screens.z_2
import g2.I0_2
import g2.L0_2
import g2.M0_2
import g2.N0_2
import g2.O0
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Locale
import app.actions.C_2
import app.actions.J0
import app.callerid.ui2.E_2
import x.A_2
import app.callerid.ui4.E0_2
import app.callerid.ui4.F0_2
import app.callerid.ui4.H0_2
import app.callerid.ui4.Z_2
import app.callerid.ui4.d0_2
import app.callerid.ui4.x0_2

// Library internals (WorkManager, glance, compose foundation) R8 merged into CallerIdUiKt; nothing in the app calls them.

fun fd.m.runFunction(p: ic.x_2): Any? = invoke()

/**
 * Maps a stored integer 0 to 5 to the enum constant of that name; any other value throws rather
 * than defaulting to a state.
 */
fun toWorkState(value: Int): c4.x_2 = when (value) {
    0 -> c4.x_2.ENQUEUED
    1 -> c4.x_2.RUNNING
    2 -> c4.x_2.SUCCEEDED
    3 -> c4.x_2.FAILED
    4 -> c4.x_2.BLOCKED
    5 -> c4.x_2.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $value to State")
}

/**
 * Returns true when there is no o2.b_2 under g_2.B, no list under o2.c_2.a, or the list's first
 * item is null or of length zero; only that first item is inspected.
 */
fun isFirstValueEmpty(element: l_2): Boolean {
    val modifier = element.a
    val key = g_2.B
    var first: String? = null
    val semantics = modifier.a(null, key) as o2.b_2?
    val configuration = semantics?.a
    if (configuration != null) {
        val value = configuration.a.get(o2.c_2.a)
        val list = value as List<*>?
        if (list != null) {
            first = list[0] as String?
        }
    }
    return first == null || first.length == 0
}

fun launchCoroutine(block: (Any?, Any?) -> Any?): rd.j {
    val iterator = rd.j()
    iterator.y = g6.f_2.i(iterator, iterator, block)
    return iterator
}

/**
 * Returns the ordinal itself for ordinals 0 to 5, so an ordinal of 3 gives 3; any other ordinal
 * throws B4.e_2.
 */
fun toStateIndex(state: c4.x_2): Int = when (state.ordinal) {
    0 -> 0
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    5 -> 5
    else -> throw B4.e_2()
}

fun WidgetSizeProvider(changed: Int, size: Long, composer: a0.m, content: (a0.m, Int) -> Unit, sizeMode: O0) {
    val c = a0.q_2(composer)
    c.Y(1526030150)
    // Each argument adds one of two bits: sizeMode 4 or 2, size 32 or 16, content 256 or 128; when
    // all three checks return false the sum is 2 + 16 + 128 = 146.
    val dirty = changed or (if (c.f(sizeMode)) 4 else 2) or (if (c.e(size)) 32 else 16) or (if (c.f(content)) 256 else 128)
    // The mask 0x93 keeps bits 1, 2, 16 and 128, so 146 needs the 2, 16 and 128 bits set and bit 1
    // clear; with c.C() true no sizes are computed.
    if ((dirty and 0x93) == 146 && c.C()) {
        c.P()
    } else {
        val sizes: Collection<*>
        // An N0_2 mode yields only the passed size; only M0_2 reads the options bundle, and any
        // other mode throws after closing its group.
        if (sizeMode is N0_2) {
            c.X(-1173540356)
            c.p(false)
            sizes = Vd.d_2.y(h1.g_2(size)) as Collection<*>
        } else {
            if (sizeMode !is M0_2) {
                c.X(-1173645715)
                c.p(false)
                throw B4.e_2()
            }
            c.X(-1173538668)
            val list: List<*>
            // From API level 31 an explicit SizeF list under appWidgetSizes is preferred over the
            // four min/max integers.
            if (Build.VERSION.SDK_INT >= 31) {
                c.X(-2019914396)
                val options = c.k(g2.y_2.a) as Bundle
                c.X(-1173535336)
                val sizeChanged = c.e(size)
                var slot = c.L()
                // The fallback lambda from g2.J0(size) is rebuilt only when size changed or the
                // slot is still empty.
                if (sizeChanged || slot == a0.l_2.a) {
                    slot = g2.J0(size)
                    c.g0(slot)
                }
                val fallbackSize = slot as () -> Any?
                c.p(false)
                val widgetSizes = options.getParcelableArrayList<SizeF>("appWidgetSizes")
                if (widgetSizes != null && !widgetSizes.isEmpty()) {
                    list = widgetSizes.map { widgetSize ->
                        h1.g_2(d9.p0_2.c(widgetSize.width, widgetSize.height))
                    }
                } else {
                    // All four bounds must be nonzero; getInt also returns 0 for a missing key,
                    // and then the cached fallback is used.
                    val minHeight = options.getInt("appWidgetMinHeight", 0)
                    val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                    val minWidth = options.getInt("appWidgetMinWidth", 0)
                    val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                    // Example: minWidth 100, maxWidth 200, minHeight 80, maxHeight 160 give 100 by
                    // 160 and 200 by 80, pairing the smaller width with the larger height.
                    if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                        list = listOf(
                            h1.g_2(d9.p0_2.c(minWidth.toFloat(), maxHeight.toFloat())),
                            h1.g_2(d9.p0_2.c(maxWidth.toFloat(), minHeight.toFloat()))
                        )
                    } else {
                        list = Vd.d_2.y(fallbackSize.invoke())
                    }
                }
                c.p(false)
            } else {
                // Below API level 31 each pair is tested on its own, so a bundle with only
                // maxWidth and minHeight still yields one size.
                c.X(-2019826759)
                val options = c.k(g2.y_2.a) as Bundle
                val minHeight = options.getInt("appWidgetMinHeight", 0)
                val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                var portraitSize: h1.g_2? = null
                val landscapeSize: h1.g_2?
                if (minHeight != 0 && maxWidth != 0) {
                    landscapeSize = h1.g_2(d9.p0_2.c(maxWidth.toFloat(), minHeight.toFloat()))
                } else {
                    landscapeSize = null
                }
                val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                val minWidth = options.getInt("appWidgetMinWidth", 0)
                if (maxHeight != 0 && minWidth != 0) {
                    portraitSize = h1.g_2(d9.p0_2.c(minWidth.toFloat(), maxHeight.toFloat()))
                }
                val knownSizes = Pb.m.Z(arrayOf<h1.g_2?>(landscapeSize, portraitSize))
                // If the list from Pb.m.Z is empty, the single passed size is used instead.
                list = if (knownSizes.isEmpty()) Vd.d_2.y(h1.g_2(size)) else knownSizes
                c.p(false)
            }
            c.p(false)
            sizes = list as Collection<*>
        }
        // Each entry calls ProvideWidgetSize with flags rebuilt from dirty: the sizeMode bits 0xe
        // shifted left by 3 into 0x70, plus the content bits 0x380.
        val distinctSizes = Pb.p_2.Y(sizes) as Iterable<*>
        distinctSizes.map {
            ProvideWidgetSize(((dirty shl 3) and 0x70) or (dirty and 0x380), (it as h1.g_2).a, c, content, sizeMode)
        }
    }
    // The stored I0_2 keeps the caller's changed value, not the computed dirty mask.
    val scope = c.u()
    if (scope != null) {
        scope.d = I0_2(sizeMode, size, content, changed)
    }
}

fun ProvideWidgetSize(changed: Int, size: Long, composer: a0.m, content: (a0.m, Int) -> Unit, sizeMode: O0) {
    val c = a0.q_2(composer)
    c.Y(-53921383)
    // sizeMode adds 32 or 16 only when the caller's bits 0x30 are zero; otherwise those bits are
    // kept as passed.
    var dirty = (if (c.e(size)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(sizeMode)) 32 else 16)
    }
    if (((dirty or (if (c.f(content)) 256 else 128)) and 0x93) == 146 && c.C()) {
        c.P()
    } else {
        a0.d_2.b(arrayOf(j.a.a(h1.g_2(size))), i0.b_2.b(c, -1209815847, I0_2(content, size, sizeMode)), c, 48)
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = L0_2(size, sizeMode, content, changed, 0)
    }
}

/**
 * Reads a count with readInt, then for each entry a UTF string parsed as a Uri followed by a
 * boolean, stored as c4.c_2(boolean, uri).
 */
fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<c4.c_2> {
    val set = LinkedHashSet<c4.c_2>()
    // An empty array returns at once, since ObjectInputStream cannot read its stream header from
    // zero bytes.
    if (bytes.size == 0) {
        return set
    }
    ByteArrayInputStream(bytes).use { byteStream ->
        try {
            ObjectInputStream(byteStream).use { objectStream ->
                val count = objectStream.readInt()
                for (index in 0 until count) {
                    val uri = Uri.parse(objectStream.readUTF())
                    val triggeredForDescendants = objectStream.readBoolean()
                    set.add(c4.c_2(triggeredForDescendants, uri))
                }
            }
        } catch (e: IOException) {
            // On a read error, such as a count larger than the entries present, the trace is
            // printed and the entries read before the failure stay in the returned set.
            e.printStackTrace()
        }
    }
    return set
}

/**
 * Only the scroll axis is checked: vertical tests the value from h1.a_2.g, any other orientation
 * the one from h1.a_2.h, and Int.MAX_VALUE there is rejected.
 */
fun checkScrollConstraints(constraints: Long, orientation: i0_2) {
    if (orientation == i0_2.Vertical) {
        if (h1.a_2.g(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (h1.a_2.h(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Code 0 from y.i_2.e becomes 3 while 1 and 2 stay as they are; other codes throw B4.e_2.
 */
fun toIntrinsicSize(value: Int): Int {
    return when (y.i_2.e(value)) {
        0 -> 3
        1 -> 1
        2 -> 2
        else -> throw B4.e_2()
    }
}

fun halveSize(packedSize: Long): Long {
    // The single packed value compared here is rejected with "Size is unspecified" before any bits
    // are read.
    if (packedSize == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // The high and low 32 bits each hold a float; both are halved and packed again, so 100f and
    // 40f become 50f and 20f.
    return e1.b_2.e(
        java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) / 2.0f,
        java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) / 2.0f
    )
}

// glance's Image (ImageProvider, GlanceModifier, ContentScale, ColorFilter), moved here from CallerIdUiKt.kt
fun ScreenContainer(
    provider: v_2,
    description: String?,
    modifier: q_2,
    scale: Int,
    filter: f_2?,
    composer: a0.m,
    changed: Int,
    defaults: Int
) {
    var resolvedModifier = modifier
    var resolvedFilter = filter
    var resolvedScale = scale
    val c = a0.q_2(composer)
    c.Y(491792371)
    var dirty: Int
    // Each check adds its bits only when the caller left that slot zero: provider 4 or 2,
    // description 32 or 16, modifier 256 or 128.
    if ((changed and 6) == 0) {
        dirty = (if (c.f(provider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.f(modifier)) 256 else 128)
    }
    // The scale slot gets 0xc00 outright; when defaults bit 0x10 requests the filter default,
    // 0x6c00 fills the filter slot too, otherwise the filter check adds 16384 or 8192.
    var dirtyWithFilter = dirty or 0xc00
    val filterDefault = defaults and 0x10
    if (filterDefault != 0) {
        dirtyWithFilter = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyWithFilter = dirtyWithFilter or (if (c.f(filter)) 16384 else 8192)
    }
    // 0x2493 keeps bits 1, 2, 16, 128, 1024 and 8192, and 9362 is 2 + 16 + 128 + 1024 + 8192, so
    // those five must be set and bit 1 clear.
    if ((dirtyWithFilter and 0x2493) == 9362 && c.C()) {
        c.P()
    } else {
        if (filterDefault != 0) {
            resolvedFilter = null
        }
        c.X(135631275)
        // A non-null description builds a semantics block through H3.t_2, cached until the
        // description changes, and appends it as o2.b_2; a null description leaves the modifier as
        // given.
        if (description != null) {
            c.X(135633130)
            val descriptionChanged = c.f(description)
            var slot = c.L()
            if (descriptionChanged || slot == a0.l_2.a) {
                slot = H3.t_2(description, 25)
                c.g0(slot)
            }
            val applySemantics = slot as (Any?) -> Unit
            c.p(false)
            val semantics = o2.a_2()
            applySemantics.invoke(semantics)
            resolvedModifier = modifier.d(o2.b_2(semantics))
        }
        c.p(false)
        val factory = s_2.v
        c.X(-1115894518)
        c.X(1886828752)
        // c.a must be a b_2; otherwise a0.d_2.J() runs and a NullPointerException is thrown before
        // any node work.
        if (c.a !is b_2) {
            a0.d_2.J()
            throw NullPointerException()
        }
        c.U()
        if (c.O) {
            c.l(d8.a_2(factory))
        } else {
            c.j0()
        }
        // Under keys x, y, z and A of g_2 it sets the provider, the possibly extended modifier, a
        // new m2.h_2 and the resolved filter.
        a0.d_2.X(c, g_2.x, provider)
        a0.d_2.X(c, g_2.y, resolvedModifier)
        val contentScale = m2.h_2()
        a0.d_2.X(c, g_2.z, contentScale)
        a0.d_2.X(c, g_2.A, resolvedFilter)
        // The stored scope receives this 1 and the resolved filter, not the passed scale and
        // filter.
        resolvedScale = 1
        c.p(true)
        c.p(false)
        c.p(false)
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = t_2(provider, description, modifier, resolvedScale, resolvedFilter, changed, defaults)
    }
}

// hilt's EntryPointAccessors.fromApplication, moved here from CallerIdUiKt.kt
fun provideInstance(context: Context, kclass: Class<*>): Any {
    // The lookup uses the application context rather than the context passed in.
    return d9.d0_2.B(kclass, e9.l_2.L(context.applicationContext))
}
