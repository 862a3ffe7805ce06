/*
 * Implements several interfaces in one class. kind selects what M() creates and which stored value
 * a() returns, and the other overrides ignore kind. The companion holds a volatile instance slot
 * and three static helpers: a main-thread test, a signed piecewise-linear table lookup, and a
 * parser that splits a class name into a matching pc.e_2 entry and a trailing number. The bitmap
 * overrides allocate with Bitmap.createBitmap and recycle directly, and h and k forward to g6.e_2.
 */
package media.support

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper

import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2

import media.support.a_2

import h8.n_2

import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap
import java.util.TreeSet

import nb.I_2

import s6.z_2

import sd.m

class MediaTypeDispatcher(
    @JvmField val kind: Int,
) : a_2,
    g6.c_2,
    n_2,
    k5.n_2,
    nb.a_2,
    q5.f_2,
    z_2 {
    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: MediaTypeDispatcher? = null

        /**
         * A thread without a Looper gets null from myLooper, so the result is false there too.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        // Piecewise-linear lookup of |value| in the table, keeping the sign of value.
        // Past the last entry the slope from the origin to that entry is used.
        @JvmStatic
        fun interpolate(
            value: Float,
            inputs: FloatArray,
            outputs: FloatArray,
        ): Float {
            // inputs must be sorted ascending and non-empty, and outputs must be at least as long.
            // With inputs 1, 2, 4 and outputs 10, 20, 40, value -3 gives abs 3, a binarySearch
            // result of -3, upper 2 and lower 1. The fraction is (3 - 2) / (4 - 2) = 0.5, and the
            // result is -1 * (20 + 20 * 0.5) = -30.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            val binarySearch = Arrays.binarySearch(inputs, abs)
            if (binarySearch >= 0) {
                return signum * outputs[binarySearch]
            }
            // On a miss, binarySearch returns -(insertion point) - 1, so upper is the first input
            // above abs and lower is the one before it.
            val upper = -(binarySearch + 1)
            val lower = upper - 1
            // With the same table, value 8 gives insertion point 3 and lower 2, so the result is
            // 40 / 4 * 8 = 80. value keeps its sign here, so signum is not applied again. A last
            // input of 0 yields 0.
            if (lower >= inputs.size - 1) {
                val lastInput = inputs[inputs.size - 1]
                val lastOutput = outputs[inputs.size - 1]
                return if (lastInput != 0.0f) lastOutput / lastInput * value else 0.0f
            }
            val lowerInput: Float
            val upperInput: Float
            val lowerOutput: Float
            val upperOutput: Float
            // A lower of -1 means abs lies below the first input, so the segment starts at the
            // origin: value 0.5 gives 10 * 0.5 = 5.
            if (lower == -1) {
                lowerInput = 0.0f
                upperInput = inputs[0]
                lowerOutput = 0.0f
                upperOutput = outputs[0]
            } else {
                lowerInput = inputs[lower]
                upperInput = inputs[upper]
                lowerOutput = outputs[lower]
                upperOutput = outputs[upper]
            }
            // The fraction is clamped to 0..1, and a segment whose two inputs are equal takes the
            // lower output.
            val fraction =
                Math.max(
                    0.0f,
                    Math.min(1.0f, if (lowerInput == upperInput) 0.0f else (abs - lowerInput) / (upperInput - lowerInput)),
                )
            return signum * ((upperOutput - lowerOutput) * fraction + lowerOutput)
        }

        @JvmStatic
        fun parseNumberedEntry(
            className: String,
            packageFqName: Pc.c_2,
        ): pc.d_2? {
            // Takes the first pc.e_2 value whose v equals packageFqName and for which
            // m.Y(className, it.w, false) holds; with no match the result is null.
            val entry =
                pc.e_2.values().firstOrNull {
                    it.v == packageFqName && m.Y(className, it.w, false)
                } ?: return null
            // The number is read from className after its first entry.w.length characters.
            val numberString = className.substring(entry.w.length)
            // Only a non-empty run of ASCII digits counts as a number.
            var number: Int? = null
            if (numberString.isNotEmpty()) {
                var result = 0
                var valid = true
                // Each character must be 0 to 9, so a sign, space or letter makes the text
                // invalid. A remainder of 12 gives 12, while 1a or an empty remainder gives null.
                // Digits beyond Int range are summed in Int arithmetic and wrap.
                for (ch in numberString) {
                    val digit = ch - '0'
                    if (digit < 0 || digit >= 10) {
                        valid = false
                        break
                    }
                    result = result * 10 + digit
                }
                if (valid) {
                    number = result
                }
            }
            return number?.let {
                pc.d_2(entry, it)
            }
        }
    }

    /**
     * Kind 3 yields a TreeSet, kind 4 an ArrayList, and every other kind a TreeMap.
     */
    override fun M(): Any {
        when (kind) {
            3 -> {
                return TreeSet<Any>()
            }
            4 -> {
                return ArrayList<Any>()
            }
            else -> {
                return TreeMap<Any, Any>()
            }
        }
    }

    /**
     * Each branch calls get() on a w field and discards the result, then reads a() from another
     * holder and casts it; a value of another type throws. Kinds 23 and 27 narrow a Long with
     * toInt, which keeps only its low 32 bits. Kinds outside 20 to 28 fall through to the Q2_2 and
     * R2_2 pair.
     */
    override fun a(): Any {
        when (kind) {
            20 -> {
                c4_2.w.get()
                return e4_2.h.a() as Boolean
            }
            21 -> {
                c4_2.w.get()
                return e4_2.d.a() as Boolean
            }
            22 -> {
                c4_2.w.get()
                return e4_2.a.a() as Boolean
            }
            23 -> {
                V2_2.w.get()
                return (X2_2.Q.a() as Long).toInt()
            }
            24 -> {
                m3_2.w.get()
                return o3_2.b.a() as Boolean
            }
            25 -> {
                m3_2.w.get()
                return o3_2.a.a() as Boolean
            }
            26 -> {
                s3_2.w.get()
                return u3_2.a.a() as Boolean
            }
            27 -> {
                V2_2.w.get()
                return (X2_2.U.a() as Long).toInt()
            }
            28 -> {
                U2_2.w.get()
                return W2_2.a.a() as Boolean
            }
            else -> {
                Q2_2.w.get()
                return R2_2.a.a() as Boolean
            }
        }
    }

    override fun b(level: Int) {
    }

    /**
     * Only status 200 counts as success; request and message are not read.
     */
    override fun c(
        request: I_2?,
        statusCode: Int,
        message: String?,
    ): Boolean = statusCode == 200

    /**
     * Each call returns a new bitmap of the given size and config, the same as i.
     */
    override fun d(
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap = Bitmap.createBitmap(width, height, config)

    /**
     * recycle releases the bitmap's pixel memory, so the bitmap must not be drawn afterwards.
     */
    override fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun f(handle: l.h_2?) {
    }

    override fun g() {
    }

    override fun h(
        key: String?,
        flag: Boolean,
        context: Context?,
    ): Int = g6.e_2.d(key, flag, context)

    override fun i(
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun j(
        bitmap: Bitmap?,
        pool: a_2?,
    ) {
    }

    override fun k(
        context: Context?,
        key: String?,
    ): Int = g6.e_2.a(context, key)

    override fun l() {
    }
}
