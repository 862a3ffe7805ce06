// Stands for androidx.navigation.NavType's built-in types as the shrunk build names them (H3.S):
// j = StringType, b = IntType, h = BoolType.
package H3

import androidx.navigation.NavType

object S {
    @JvmField val j: NavType<String?> = NavType.StringType
    @JvmField val b: NavType<Int> = NavType.IntType
    @JvmField val h: NavType<Boolean> = NavType.BoolType
}
