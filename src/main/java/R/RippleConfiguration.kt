/*
 * Wraps one color, taken from u_2.l at construction, as a value type: equality runs u_2.c on the
 * two colors, and the hash is color.hashCode() times 31.
 */
package R

import u0.u_2

class RippleConfiguration {

    val color: Long = u_2.l

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false

        if (!u_2.c(color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode() * 31
    }

    override fun toString(): String {
        return "RippleConfiguration(color=${u_2.i(color)}, " +
            "rippleAlpha=null)"
    }
}
