package colorspace

/**
 * The two functions clamp on opposite sides. The forward one clamps the input before the transfer,
 * and the inverse clamps the output after it.
 */
public object ColorSpaceFunction {

    /**
     * Clamps [value] to the range of [colorSpace] and applies its transfer function.
     *
     * @param value Value to convert
     */
    public fun clampedTransfer(value: Double, colorSpace: RgbColorSpace): Double =
        colorSpace.transfer
            .apply(value.coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble()))

    /**
     * Applies the inverse transfer function of [colorSpace] to [value] and clamps
     * the result to the range of [colorSpace].
     *
     * @param value Value to convert
     */
    public fun clampedInverseTransfer(value: Double, colorSpace: RgbColorSpace): Double =
        colorSpace.inverseTransfer
            .apply(value).coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble())
}
