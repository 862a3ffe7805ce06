/*
 * Unrelated standalone helpers: a view tag setter, a KClass instance check, an order-keeping set
 * union, duration conversion between DurationUnit values, and decimal parsing into unsigned Int
 * and Long. Others look up Java members and types from Kotlin reflection objects, find
 * annotations, filter a list and emit one composable node with a modifier and style. None of them
 * share state, so they can be called in any order. ComposeHelpersAtomicHelper holds no state and
 * leaves its five hooks over n4 types to subclasses.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PermMedia
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppBottomSheet
import app.ui.common.formatPhoneNumber
import app.ui.common.isAppInDarkTheme
import app.ui.theme.BadgeDark
import app.ui.theme.Primary
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Library internals (kotlin-reflect, kotlin.time, unsigned parsing) R8 merged into ComposeHelpers' companion; nothing in the app calls them. */
object ComposeHelpersLibrary {
        /**
         * Stores value under one fixed integer key on this view; a null value is stored under that
         * key as well.
         */
        fun View.setViewTag(value: f.y_2?) {
            setTag(2131362430, value)
        }

        /**
         * Only checks and throws. A value that is not an instance of kClass, including null,
         * raises ClassCastException with the qualified name, which is null for local or anonymous
         * classes.
         */
        fun castValue(kClass: KClass<*>, value: Any?) {
            if (!kClass.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to " + kClass.qualifiedName)
            }
        }

        /**
         * The result may be current itself, collection itself or a new set. An empty collection
         * returns current unchanged even when it is null, and a null current returns collection
         * without copying. A LinkedHashSet current is mutated in place; any other current is
         * copied into a new LinkedHashSet. For example, listOf(1, 2) with [2, 3] gives {1, 2, 3}.
         */
        fun <T> union(current: Collection<T>?, collection: Collection<T>): Collection<T>? {
            if (collection.isEmpty()) return current
            if (current == null) return collection
            if (current is LinkedHashSet<T>) {
                current.addAll(collection)
                return current
            }
            val result = LinkedHashSet(current)
            result.addAll(collection)
            return result
        }

        fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val targetTimeUnit = targetUnit.toTimeUnit()
            val sourceTimeUnit = sourceUnit.toTimeUnit()
            // TimeUnit.convert truncates, so this is 0 when the source unit is smaller than the
            // target. For example, seconds to milliseconds gives 1000, so 2.5 becomes 2500.0.
            val sourceInTargets = targetTimeUnit.convert(1L, sourceTimeUnit)
            if (sourceInTargets > 0L) {
                return value * sourceInTargets
            }
            // When the source unit is smaller, the value is divided by how many source units make
            // one target unit. For example, 2500.0 milliseconds divided by 1000 gives 2.5 seconds,
            // keeping the fraction a truncating convert would lose.
            return value / sourceTimeUnit.convert(1L, targetTimeUnit)
        }

        fun convertDurationLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
            // Long.MAX_VALUE on overflow. For example, 1500 milliseconds becomes 1 second.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        fun parseUInt(s: String): UInt? {
            val length = s.length
            if (length == 0) return null
            val firstChar = s[0]
            val start: Int
            // A leading sign is allowed only as '+' followed by at least one more character. A '-'
            // or a lone '+' returns null; empty input has already returned null.
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }
            // UInt.MAX_VALUE / 36, replaced by the exact limit for radix 10 once it is reached
            val defaultLimit = 119304647u
            var limitBeforeMul = defaultLimit
            var result = 0u
            for (i in start until length) {
                // Character.digit accepts any Unicode decimal digit, not only ASCII 0 to 9. Any
                // non-digit makes the whole parse return null.
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                // The first time result exceeds the coarse limit, the limit becomes UInt.MAX_VALUE
                // / 10 = 429496729. Exceeding that, or exceeding again after the switch, returns
                // null because multiplying by 10 would overflow.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != defaultLimit) return null
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) return null
                }
                val beforeAdding = result * 10u
                result = beforeAdding + digit.toUInt()
                // Adding the digit can still wrap even when the multiplication fits, and a wrapped
                // sum is smaller than beforeAdding. For example, 4294967295 parses, but for
                // 4294967296 the sum 4294967290 + 6 wraps to 0 and the result is null.
                if (result < beforeAdding) return null
            }
            return result
        }

        /**
         * Same steps as parseUInt on 64 bits. The switched limit is ULong.MAX_VALUE / 10 =
         * 1844674407370955161, so 18446744073709551615 parses and the next value up wraps and
         * returns null.
         */
        fun parseULong(s: String): ULong? {
            val length = s.length
            if (length == 0) return null
            val firstChar = s[0]
            val start: Int
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }
            // ULong.MAX_VALUE / 36, replaced by the exact limit for radix 10 once it is reached
            val defaultLimit = 512409557603043100uL
            var limitBeforeMul = defaultLimit
            var result = 0uL
            for (i in start until length) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != defaultLimit) return null
                    limitBeforeMul = ULong.MAX_VALUE / 10uL
                    if (result > limitBeforeMul) return null
                }
                val beforeAdding = result * 10uL
                result = beforeAdding + digit.toUInt().toULong()
                if (result < beforeAdding) return null
            }
            return result
        }

        fun findAnnotation(owner: xc.g_2, fqName: Pc.c_2): xc.d_2? {
            // Null from owner.a() or from its declaredAnnotations returns null before H_2.t is
            // reached.
            val element = owner.a() ?: return null
            val declaredAnnotations = element.declaredAnnotations ?: return null
            return app.ui.support2.H_2.t(declaredAnnotations, fqName)
        }

        fun getAnnotations(owner: xc.g_2): List<*> {
            // Handles nulls the same way as findAnnotation but yields an empty list, so callers
            // can iterate without a null check.
            val element = owner.a() ?: return emptyList<Any>()
            val declaredAnnotations = element.declaredAnnotations ?: return emptyList<Any>()
            return app.ui.support2.H_2.u(declaredAnnotations)
        }

        fun getJavaConstructor(function: KFunction<*>): Constructor<*>? {
            // Keeps the looked-up member only if it is a Constructor. getJavaMethod performs the
            // same lookup with a Method cast, so for one function at most one of the two is
            // non-null.
            val member = lc.w0_2.a(function)?.r()?.b()
            return member as? Constructor<*>
        }

        fun getJavaField(property: KProperty<*>): Field? {
            val propertyImpl = lc.w0_2.c(property)
            // Invokes propertyImpl.D when w0_2.c finds an implementation and returns null
            // otherwise.
            return if (propertyImpl != null) propertyImpl.D.invoke() as Field? else null
        }

        fun getJavaMethod(function: KFunction<*>): Method? {
            val member = lc.w0_2.a(function)?.r()?.b()
            return member as? Method
        }

        fun getJavaType(type: KType): Type {
            val computeJavaType = (type as? lc.l0_2)?.w
            // Prefers the type produced by lc.l0_2's w when type is an lc.l0_2 and w yields
            // non-null.
            var javaType = computeJavaType?.invoke() as Type?
            if (javaType == null) {
                if (type is kotlin.jvm.internal.m) {
                    val baseJavaType = (type as? lc.l0_2)?.w?.invoke() as Type?
                    if (baseJavaType != null) {
                        return baseJavaType
                    }
                }
                // Used when no lazily computed Java type is present or it yields null, including
                // when type is not an lc.l0_2.
                javaType = ic.J_2.l(type, false)
            }
            return javaType
        }

        fun filterValid(list: ArrayList<*>): pd.f_2<Zc.n_2> {
            // Drops null entries and the Zc.m.b instance, and adds every other element in list
            // iteration order.
            val result = pd.f_2<Zc.n_2>()
            for (element in list) {
                val item = element as Zc.n_2?
                if (item != null && item != Zc.m.b) {
                    result.add(item)
                }
            }
            return result
        }

        // glance's node emitter (an Emittable with modifier and style), merged into ComposeHelpers' companion
        @Composable
        fun StyledGlanceNode(modifier: e2.q_2, style: s2.h_2 = g2.C0_2.a) {
            // Updater.set applies a value only when the node is created or the value differs from
            // the previous one, so an unchanged modifier or style causes no write. When no style
            // is passed, the default is g2.C0_2.a.
            ComposeNode<Any, e2.b_2>(
                factory = g2.x_2(0, 1),
                update = {
                    set(modifier, g2.v_2.w)
                    set(style, g2.v_2.x)
                }
            )
        }
}

/** concurrent-futures' AtomicHelper, whose abstract members ComposeHelpers carried (R8 merged the app's statics into its companion). */
abstract class ComposeHelpersAtomicHelper {
    /**
     * The class has no fields and no method bodies, so every effect, including any atomicity,
     * comes from subclass implementations.
     */
    abstract fun onMove(from: n4.g_2?, to: n4.g_2?)

    abstract fun onThread(waiter: n4.g_2?, thread: Thread?)

    /**
     * Both key arguments are nullable, so implementations must accept null for either one.
     */
    abstract fun onCompare(
        that: n4.h_2,
        key: n4.c_2?,
        expectedElementKey: n4.c_2?
    ): Boolean

    abstract fun onEquals(
        that: n4.h_2,
        expectedElement: Any?,
        actualElement: Any?
    ): Boolean

    /**
     * childKey and startKey are both nullable, so implementations must handle null for either.
     */
    abstract fun onSwap(
        that: n4.h_2,
        childKey: n4.g_2?,
        startKey: n4.g_2?
    ): Boolean
}
