package display

import android.content.Context
import r4.f_2
import kotlin.math.max

public class DisplaySizeProvider(val context: Context) : SizeProvider {
    /**
     * Equality rests on context alone, so providers for one context match and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DisplaySizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun provide(request: f_2): Any {
        val displayMetrics = context.resources.displayMetrics
        // E.g. 1080x2400 pixels gives 2400 whichever way the screen is turned.
        val max = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // The same value is used for both sides, sized to the longer screen edge.
        val value = SizeValue(max)
        return Size(value, value)
    }
}
