/*
 * Supplies nine lazily built defaults from one Lambda subclass: invoke switches on index, and the
 * companion keeps one shared instance for each index from 0 to 8, each built with arity 0. Index 0
 * builds a k_2 color set, index 5 a new RippleConfiguration, and any index above 7 a new F_2.
 */
package R

import R.F_2
import R.G_2
import R.k_2
import R.m
import R.p_2
import a0.R0_2
import kotlin.jvm.internal.Lambda
import u0.J_2
import u0.u_2

/** Lazily produces a default value; [index] selects which one. */
class DefaultsFactory(
    arity: Int,
    val index: Int,
) : Lambda<Any>(arity), Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            // k_2 receives twelve colors in fixed positions: the four from J_2.d, then light
            // twice, error, light, dark three times, and light last; reordering them changes which
            // slot gets which color.
            0 -> {
                val colorsLocal: R0_2 = m.a
                val primary = J_2.d(4284612846L)
                val primaryVariant = J_2.d(4281794739L)
                val secondary = J_2.d(4278442694L)
                val secondaryVariant = J_2.d(4278290310L)
                val light = u_2.f
                val error = J_2.d(4289724448L)
                val dark = u_2.b
                k_2(
                    primary,
                    primaryVariant,
                    secondary,
                    secondaryVariant,
                    light,
                    light,
                    error,
                    light,
                    dark,
                    dark,
                    dark,
                    light,
                )
            }
            1 -> 1.0f
            2 -> u_2(u_2.b)
            3 -> h1.e_2(0)
            4 -> p_2.a
            // Each call creates a new instance, and two such instances are equal when u_2.c
            // accepts their colors.
            5 -> RippleConfiguration()
            6 -> false
            7 -> G_2.a
            else -> F_2()
        }
    }

    companion object {
        @JvmField
        val colorsFactory = DefaultsFactory(0, 0)

        @JvmField
        val alphaFactory = DefaultsFactory(0, 1)

        @JvmField
        val colorFactory = DefaultsFactory(0, 2)

        @JvmField
        val zeroValueFactory = DefaultsFactory(0, 3)

        @JvmField
        val defaultFactory = DefaultsFactory(0, 4)

        @JvmField
        val rippleFactory = DefaultsFactory(0, 5)

        @JvmField
        val falseFactory = DefaultsFactory(0, 6)

        @JvmField
        val iconFactory = DefaultsFactory(0, 7)

        /**
         * Index 8 has no branch of its own, so it falls to the else case.
         */
        @JvmField
        val fallbackFactory = DefaultsFactory(0, 8)
    }
}
