package colorspace

import outline.Outlines

/**
 * A color space identified by a name, a color model and a numeric id
 * between [MIN_ID] and [MAX_ID].
 */
public abstract class ColorSpace2(
    public val spaceId: Int,
    public val modelId: Long,
    public val name: String
) {

    /**
     * Checked in init, so every instance of any subclass has an id from -1 to 63.
     */
    internal companion object {
        internal const val MIN_ID: Int = -1
        internal const val MAX_ID: Int = 63
    }

    init {
        // Only emptiness needs checking here, because the parameter is a non-null String.
        if (name.isEmpty()) {
            throw IllegalArgumentException(
                "The name of a color space cannot be null and " + "must contain at least 1 character"
            )
        }
        // Both bounds are inclusive: -1 and 63 pass, while -2 and 64 throw.
        if (spaceId < MIN_ID || spaceId > MAX_ID) {
            throw IllegalArgumentException(
                "The id must be between " + MIN_ID + " and " + MAX_ID
            )
        }
    }

    public abstract fun getMinValue(component: Int): Float

    public abstract fun getMaxValue(component: Int): Float

    public open fun isWideGamut(): Boolean = false

    public abstract fun fromXyz(
        x: Float,
        y: Float,
        z: Float,
    ): Long

    public abstract fun toLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Equal only for the same concrete class with equal id, name and model. A subclass that adds
     * state must also override this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        val cs_ = other as ColorSpace2
        if (spaceId != cs_.spaceId) {
            return false
        }
        if (name != cs_.name) {
            return false
        }
        if (!ColorModels.equals(modelId, cs_.modelId)) {
            return false
        }
        return true
    }

    /**
     * Returns a packed color for the given components and alpha in [colorSpace].
     *
     * @param r The first component
     * @param g The second component
     * @param b The third component
     * @param a The alpha component of the color
     * @param colorSpace The color space
     */
    public abstract fun convertTo(
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        colorSpace: ColorSpace2
    ): Long

    /**
     * Combines the hash codes of the name and the color model with the id.
     */
    override fun hashCode(): Int {
        // Uses only the three fields that equals compares, so equal spaces give equal hashes.
        var result = name.hashCode() * 31
        result = Outlines.hashStep(modelId, result, 31)
        result += spaceId
        return result
    }

    final override fun toString(): String =
        (name + " (id=" + spaceId + ", model="
            + ColorModels.toString(modelId) + ')')
}
