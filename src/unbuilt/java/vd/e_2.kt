@file:JvmName("e_2")

package vd

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val a: Int = 0

/**
 * Stays null if building the async main-looper Handler throws.
 */
private val mainHandlerContext: d_2? = runCatching {
    d_2(a(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * Returns a Handler for [looper] whose messages are asynchronous, through Handler.createAsync
 * on API level >= 28 and the hidden async constructor below that, if present.
 */
fun a(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    val declaredConstructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // Without the hidden constructor, this Handler's messages are not asynchronous.
        return Handler(looper)
    }
    // The final true asks for asynchronous messages. The callback is null.
    return declaredConstructor.newInstance(looper, null, true)
}
