package app.visibility

import n.a_2
import rc.W
import rc.X_2
import rc.Y_2
import rc.b0_2

class PackageVisibility(name: String, normalize: Boolean) : a_2(name, normalize) {

    /**
     * Returns 0 for itself, 1 for W.y or X_2.y, and -1 for any other visibility.
     */
    override fun a(visibility: a_2): Int? {
        if (this === visibility) {
            return 0
        }
        b0_2.a
        if (visibility !== W.y && visibility !== X_2.y) {
            return -1
        }
        return 1
    }

    override fun e(): String = "public/*package*/"

    override fun l(): a_2 = Y_2.y

    companion object {
        /**
         * Shared instance, named "package", with normalize off.
         */
        @JvmField
        val y: PackageVisibility = PackageVisibility("package", false)
    }
}
