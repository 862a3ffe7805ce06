/*
 * Tests whether a double holds a whole number by comparing its exponent with the position of the
 * lowest set bit of its significand.
 */
package app.math;

public abstract class DoubleUtil {

    public static final int ZERO = 0;

    static {
        Math.log(2.0);
    }

    /**
     * Returns whether the value is finite and has no fractional part.
     */
    public static boolean isInteger(double val) {
        // Math.getExponent returns 1024 only for NaN and the infinities, so those are rejected
        // here.
        if (Math.getExponent(val) > 1023) {
            return false;
        } else if (val == 0.0D) {
            return true;
        } else {
            if(Math.getExponent(val) <= 1023)
            {
                final long doubleBits = Double.doubleToRawLongBits(val) & 0xfffffffffffffL;
                final int exponent = Math.getExponent(val);
                // Exponent -1023 marks zero and subnormal values, which have no implicit leading
                // bit; every other value gets that bit put back.
                final long bitMask = exponent == -1023 ? doubleBits << 1 : doubleBits | 0x10000000000000L;

                int max = Math.getExponent(val);
                // The value is whole when no set bit lies below the binary point. For 2.5 the
                // exponent is 1 and there are 50 trailing zeros, so 2 > 1 and the result is false.
                return (52 - Long.numberOfTrailingZeros(bitMask)) <= max;
            }
            throw new IllegalArgumentException("not a normal value");
        }
    }

}
