// Stands for androidx.navigation.NavArgumentBuilder as the shrunk build names it (H3.h_2), and its
// NavArgument.Builder field a, whose c (type), a (nullable) and d (default value) are set through
// the served builder; b (default present) follows from d.
package H3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder

val NavArgumentBuilder.a: ArgumentFields get() = ArgumentFields(this)

class ArgumentFields(private val builder: NavArgumentBuilder) {
    var c: NavType<*>
        get() = builder.type
        set(value) { builder.type = value }
    var a: Boolean
        get() = builder.nullable
        set(value) { builder.nullable = value }
    var d: Any?
        get() = builder.defaultValue
        set(value) { builder.defaultValue = value }
    var b: Boolean = false
}
