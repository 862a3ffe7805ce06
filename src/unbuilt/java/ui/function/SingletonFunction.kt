/*
 * Returns the FontResource it is given unchanged for every variant; the two companion instances
 * differ only in their variant number.
 */
package ui.function

import app.key.FontResource

class SingletonFunction(val variant: Int) : (FontResource) -> FontResource {
    override fun invoke(fontLoader: FontResource): FontResource =
        when (variant) {
            0 -> fontLoader
            else -> fontLoader
        }

    companion object {
        val identity = SingletonFunction(0)
        val passThrough = SingletonFunction(1)
    }
}
