/*
 * Standalone helpers in three groups: reflective access checks and toggles over ic callable kinds,
 * a codec that packs four layout size bounds into one Long, and small modifier and widget-key
 * builders. The constraint functions form a chain. offsetConstraints, mergeConstraints and the
 * WithDefaults variants compute new bounds, makeConstraints checks their ordering and sign, and
 * packConstraints encodes them. isAccessibleCallable and setAccessibleAll walk the same branches
 * over the same members; one reads isAccessible and the other writes it. No function keeps state,
 * so everything is passed in and returned.
 */
package app.ui.screens

import N0.d1_2
import N0.y0_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.P1_2
import Y.y2_2
import Y.z0_2
import android.app.ActivityManager
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.StrictMode
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.gartenia.callerid.androidServices.OverlayService
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.ReportObj
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import java.util.Objects
import lc.w0_2
import app.actions.J0
import unnamed.UserResponse
import app.callerid.ui4.q0_2
import app.callerid.ui4.s0_2
import app.callerid.ui4.u0_2
import app.callerid.ui4.x0_2

/** Library internals R8 merged into AppUtils (kotlin-reflect, compose Constraints, glance, hilt's component cast); nothing in the app calls them. */
object AppUtilsLibrary {

    /**
     * Unwraps recursively. An a_2 holder is cast to type, and type.cast throws ClassCastException
     * if it is not that type. A b_2 holder is replaced by holder.b() and tried again. Anything
     * else throws IllegalStateException naming both accepted holder types.
     */
    @JvmStatic
    fun castComponent(type: Class<*>, holder: Any): Any? {
        if (holder is zb.a_2) {
            return type.cast(holder)
        }
        if (holder !is zb.b_2) {
            throw IllegalStateException(
                "Given component holder " + holder.javaClass +
                        " does not implement " + zb.a_2::class.java + " or " + zb.b_2::class.java
            )
        }
        return castComponent(type, holder.b())
    }

    /**
     * Yields null exactly when qualifiers.c(resourceTable) is true; otherwise it returns
     * qualifiers.b() as is.
     */
    @JvmStatic
    fun resolveValueOrNull(
        qualifiers: md.e_2,
        resourceTable: Cc.f_2,
    ): String? {
        return if (!qualifiers.c(resourceTable)) qualifiers.b() else null
    }

    /**
     * Returns false as soon as any reachable Java member exists and has isAccessible false.
     * Members that resolve to null are skipped by the safe calls, so a callable whose lookups all
     * give null counts as accessible.
     */
    @JvmStatic
    fun isAccessibleCallable(callable: ic.c_2): Boolean {
        // ic.m is tested before ic.x_2 and cast to it, so it gets the ic.x_2 checks plus one more
        // on d(). If the ic.x_2 branch came first, an ic.m would skip the d() check.
        if (callable is ic.m) {
            val property = callable as ic.x_2
            if (p0_2.v(property)?.isAccessible == false) {
                return false
            }
            if (p0_2.w(property.c())?.isAccessible == false) {
                return false
            }
            if (p0_2.w(callable.d())?.isAccessible == false) {
                return false
            }
        } else if (callable is ic.x_2) {
            if (p0_2.v(callable)?.isAccessible == false) {
                return false
            }
            if (p0_2.w(callable.c())?.isAccessible == false) {
                return false
            }
        } else if (callable is ic.q_2) {
            if (p0_2.v(callable.g())?.isAccessible == false) {
                return false
            }
            if (p0_2.w(callable as ic.g_2)?.isAccessible == false) {
                return false
            }
        } else if (callable is ic.h_2) {
            if (p0_2.v(callable.g())?.isAccessible == false) {
                return false
            }
            if (p0_2.w(callable as ic.g_2)?.isAccessible == false) {
                return false
            }
        } else {
            // A callable that is none of the listed kinds and not an ic.g_2 throws
            // UnsupportedOperationException instead of getting a default answer.
            if (callable !is ic.g_2) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass + ")")
            }
            if (p0_2.w(callable)?.isAccessible == false) {
                return false
            }
            // A third member comes from w0_2.a(...).t().b(). It is only checked when it is an
            // AccessibleObject; null or any other type is ignored.
            val member = w0_2.a(callable)?.t()?.b()
            val memberObject = member as? AccessibleObject
            if (memberObject?.isAccessible == false) {
                return false
            }
            if (p0_2.u(callable)?.isAccessible == false) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isInLinkedSet(typeDescriptor: rc.e_2): Boolean {
        // Returns true only when both checks pass. Sc.d_2.l must accept the descriptor, and then
        // Pb.p_2.X is called with oc.d_2.a and the class id's f(); a null class id passes null.
        if (Sc.d_2.l(typeDescriptor)) {
            val classId = Wc.e_2.f(typeDescriptor)
            if (Pb.p_2.X(oc.d_2.a, classId?.f())) {
                return true
            }
        }
        return false
    }

    /**
     * Shifts the min and max constraints by the given offsets; results are clamped to zero
     * and unbounded maximums stay unbounded.
     */
    @JvmStatic
    fun offsetConstraints(constraints: Long, offsetHorizontal: Int, offsetVertical: Int): Long {
        // Min bounds are shifted and floored at 0. For example, minWidth 10 with offset -20
        // becomes 0, while maxWidth 50 becomes 30.
        var minWidth = h1.a_2.j(constraints) + offsetHorizontal
        if (minWidth < 0) {
            minWidth = 0
        }
        var maxWidth = h1.a_2.h(constraints)
        // Int.MAX_VALUE marks an unbounded maximum and is left alone, so a positive offset cannot
        // overflow it and a negative one cannot turn it into a bounded size.
        if (maxWidth != Int.MAX_VALUE) {
            maxWidth += offsetHorizontal
            if (maxWidth < 0) {
                maxWidth = 0
            }
        }
        var minHeight = h1.a_2.i(constraints) + offsetVertical
        if (minHeight < 0) {
            minHeight = 0
        }
        var maxHeight = h1.a_2.g(constraints)
        if (maxHeight != Int.MAX_VALUE) {
            val offsetMaxHeight = maxHeight + offsetVertical
            maxHeight = if (offsetMaxHeight >= 0) offsetMaxHeight else 0
        }
        // Flooring both min and max at 0 keeps min no larger than max when the input had that
        // property, so the checks in makeConstraints hold for shifted valid input.
        return makeConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    @JvmStatic
    fun paddingAll(modifier: e2.q_2, padding: Float): e2.q_2 {
        // One m2.n_2 instance is shared by all four sides of the m2.o_2 passed to modifier.d.
        val dimension = dpDimension(padding)
        return modifier.d(m2.o_2(dimension, dimension, dimension, dimension))
    }

    @JvmStatic
    fun paddingWithDefaults(modifier: e2.q_2, start: Float, top: Float, end: Float, mask: Int): e2.q_2 {
        val startValue = if ((mask and 1) != 0) 0f else start
        val topValue = if ((mask and 2) != 0) 0f else top
        val endValue = if ((mask and 4) != 0) 0f else end
        val bottomValue = 0f
        return modifier.d(m2.o_2(dpDimension(startValue), dpDimension(topValue), dpDimension(endValue), dpDimension(bottomValue)))
    }

    @JvmStatic
    fun setAccessibleAll(callable: ic.c_2) {
        if (callable is ic.m) {
            val property = callable as ic.x_2
            p0_2.v(property)?.isAccessible = true
            p0_2.w(property.c())?.isAccessible = true
            p0_2.w(callable.d())?.isAccessible = true
        } else if (callable is ic.x_2) {
            p0_2.v(callable)?.isAccessible = true
            p0_2.w(callable.c())?.isAccessible = true
        } else if (callable is ic.q_2) {
            p0_2.v(callable.g())?.isAccessible = true
            p0_2.w(callable as ic.g_2)?.isAccessible = true
        } else if (callable is ic.h_2) {
            p0_2.v(callable.g())?.isAccessible = true
            p0_2.w(callable as ic.g_2)?.isAccessible = true
        } else {
            if (callable !is ic.g_2) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass + ")")
            }
            p0_2.w(callable)?.isAccessible = true
            val member = w0_2.a(callable)?.t()?.b()
            val memberObject = member as? AccessibleObject
            memberObject?.isAccessible = true
            p0_2.u(callable)?.isAccessible = true
        }
    }

    @JvmStatic
    fun dpDimension(value: Float): m2.n_2 {
        // Wraps value with the fixed first argument 2. paddingAll and paddingWithDefaults build
        // every side through this function.
        return m2.n_2(2, value)
    }

    @JvmStatic
    fun makeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // Three rules are checked: max at least min on each axis, and both mins at least 0. Each
        // violation hands a message to H_2.J, and packing happens only if H_2.J returns.
        if (maxWidth < minWidth) {
            app.ui.support2.H_2.J("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
        }
        if (maxHeight < minHeight) {
            app.ui.support2.H_2.J("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
        }
        if (!(minWidth >= 0 && minHeight >= 0)) {
            app.ui.support2.H_2.J("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
        }
        return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    /** Returns the largest value the other dimension may take when one dimension has this size. */
    @JvmStatic
    fun maxAllowedForSize(size: Int): Int {
        // The thresholds are tested in order. For example, size 10000 is not below 8191 but is
        // below 32767, so the result is 65534. A size of 262143 or more throws
        // IllegalArgumentException.
        return if (size < 8191) {
            262142
        } else if (size < 32767) {
            65534
        } else if (size < 65535) {
            32766
        } else {
            if (size >= 262143) {
                throw IllegalArgumentException(N0.N_2.f(size, "Can't represent a size of ", " in Constraints"))
            }
            8190
        }
    }

    @JvmStatic
    fun withAlpha(modifier: n0.q_2, alpha: Float): n0.q_2 {
        // An alpha of exactly 1.0 returns the modifier itself with no a_2.b call. Any other value,
        // including values above 1, is passed to a_2.b as its third argument.
        return if (alpha != 1.0F) {
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, null, true, 126971)
        } else {
            modifier
        }
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
        // Accepts 2 to 36 inclusive. For example, 1 and 37 throw IllegalArgumentException whose
        // message ends with the range built by hc.d_2(2, 36, 1).
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException(
                r1.f_2.r(radix, "radix ", " was not in valid range ").append(hc.d_2(2, 36, 1)).toString()
            )
        }
    }

    /** Coerces a packed size (width in the high 32 bits, height in the low ones) into the constraints. */
    @JvmStatic
    fun constrainSize(constraints: Long, size: Long): Long {
        // Width is the size shifted right by 32 and height is the low 32 bits. For example,
        // 0x0000012C00000028 splits into width 300 and height 40. Each half goes through e9.k_2.C
        // with its axis's min and max, and e2.c_2.h rebuilds the pair.
        return e2.c_2.h(
            e9.k_2.C((size shr 32).toInt(), h1.a_2.j(constraints), h1.a_2.h(constraints)),
            e9.k_2.C((size and 0xffffffffL).toInt(), h1.a_2.i(constraints), h1.a_2.g(constraints))
        )
    }

    @JvmStatic
    fun mergeConstraints(baseConstraints: Long, mergeConstraints: Long): Long {
        // Each of the merge constraints' four bounds goes through e9.k_2.C with the base
        // constraints' min and max for the same axis. The result is rebuilt through
        // makeConstraints, so the ordering and sign checks run again.
        val minWidth = e9.k_2.C(
            h1.a_2.j(mergeConstraints),
            h1.a_2.j(baseConstraints),
            h1.a_2.h(baseConstraints)
        )
        val maxWidth = e9.k_2.C(
            h1.a_2.h(mergeConstraints),
            h1.a_2.j(baseConstraints),
            h1.a_2.h(baseConstraints)
        )
        val minHeight = e9.k_2.C(
            h1.a_2.i(mergeConstraints),
            h1.a_2.i(baseConstraints),
            h1.a_2.g(baseConstraints)
        )
        val maxHeight = e9.k_2.C(
            h1.a_2.g(mergeConstraints),
            h1.a_2.i(baseConstraints),
            h1.a_2.g(baseConstraints)
        )
        return makeConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    @JvmStatic
    fun clampHeight(
        height: Int,
        constraints: Long
    ): Int {
        // Makes the same e9.k_2.C call that constrainSize makes for the height axis, applied to a
        // single Int.
        return e9.k_2.C(
            height,
            h1.a_2.i(constraints),
            h1.a_2.g(constraints)
        )
    }

    @JvmStatic
    fun clampWidth(
        width: Int,
        constraints: Long
    ): Int {
        // Makes the same e9.k_2.C call that constrainSize makes for the width axis, applied to a
        // single Int.
        return e9.k_2.C(
            width,
            h1.a_2.j(constraints),
            h1.a_2.h(constraints)
        )
    }

    /**
     * Packs min/max width and height into a single Long. The two low bits select how the
     * remaining bits are split between width and height; unbounded maximums are stored as 0.
     */
    @JvmStatic
    fun packConstraints(
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int
    ): Long {
        // An unbounded maximum contributes no size, so the bit count comes from the minimum
        // instead. For example, maxHeight Int.MAX_VALUE with minHeight 20 sizes the height field
        // from 20.
        val heightResolutionLimit = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
        val bitsNeededForHeight = sizeBits(heightResolutionLimit)
        val widthResolutionLimit = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
        val bitsNeededForWidth = sizeBits(widthResolutionLimit)
        // Width and height share 31 bits, and each has two fields plus the 2-bit focus: 2 + 2
        // times 31 = 64. A larger sum cannot fit and throws IllegalArgumentException.
        if (bitsNeededForHeight + bitsNeededForWidth > 31) {
            throw IllegalArgumentException(
                K3.a_2.e("Can't represent a width of ", widthResolutionLimit, " and height of ", heightResolutionLimit, " in Constraints")
            )
        }
        val focalWidthRange = maxWidth + 1
        // maxWidth + 1 overflows to a negative number only for Int.MAX_VALUE. Then shr 31 gives
        // -1, inv() gives 0 and the AND stores 0. Otherwise the mask is all ones and max + 1 is
        // stored, so maxWidth 100 is stored as 101 and 0 stays free to mean unbounded.
        val encodedMaxWidth = focalWidthRange and (focalWidthRange shr 31).inv()
        val focalHeightRange = maxHeight + 1
        val encodedMaxHeight = focalHeightRange and (focalHeightRange shr 31).inv()
        // The width field size picks the focus: 15 bits gives 1, 16 gives 2, 18 gives 3, and any
        // other count gives 0. With focus 0 the width fields get 13 bits in this layout.
        val focus = when (bitsNeededForWidth) {
            15 -> 1
            16 -> 2
            18 -> 3
            else -> 0
        }
        // Gives 0, 2, 3 or 5 for focus 0 to 3, which is the width bit count minus 13. This moves
        // both height fields up so they sit just after the width fields.
        val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
        // From bit 0 the layout is focus, minWidth from bit 2, minHeight from bit 15 +
        // heightOffset, maxWidth from bit 33 and maxHeight from bit 46 + heightOffset. For
        // example, focus 0 with minWidth 10, maxWidth 100, minHeight 20 and unbounded maxHeight
        // gives (101 shl 33) or (10 shl 2) or (20 shl 15).
        return (encodedMaxWidth.toLong() shl 33) or
                (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (heightOffset + 15)) or
                (encodedMaxHeight.toLong() shl (heightOffset + 46))
    }

    @JvmStatic
    fun appWidgetKey(appWidgetId: Int): String {
        return g2.J_2.i(appWidgetId, "appWidget-")
    }

    @JvmStatic
    fun offsetConstraintsWithDefaults(offsetHorizontal: Int, offsetVertical: Int, mask: Int, constraints: Long): Long {
        return offsetConstraints(
            constraints,
            if ((mask and 1) != 0) 0 else offsetHorizontal,
            if ((mask and 2) != 0) 0 else offsetVertical
        )
    }

    @JvmStatic
    fun makeConstraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
        return makeConstraints(
            0,
            if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
            0,
            if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
        )
    }
}
