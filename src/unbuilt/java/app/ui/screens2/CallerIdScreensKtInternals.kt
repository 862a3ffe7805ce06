package app.ui.screens2

// Library internals R8 merged into CallerIdScreensKt.kt (compose-ui's modifier data, kotlin-reflect's
// visibility kinds, glance's provideContent); nothing in the app calls them. Lines unchanged.

import androidx.glance.appwidget.ContentReceiver
import java.lang.reflect.Modifier as ReflectModifier
import kotlin.coroutines.coroutineContext

fun e2.q_2.withModifierData(data: h2.e_2): e2.q_2 {
    return d(f2.b_2(data))
}

/**
 * Maps the reflected member's modifier bits to its visibility.
 */
fun xc.y_2.getAccessKind(): n.a_2 {
    val bits = b()
    return when {
        ReflectModifier.isPublic(bits) -> rc.Z_2.y
        ReflectModifier.isPrivate(bits) -> rc.W.y
        // Protected members are split into static and instance kinds. Members with no access
        // modifier fall to the last branch.
        ReflectModifier.isProtected(bits) -> if (ReflectModifier.isStatic(bits)) vc.c_2.y else vc.b_2.y
        else -> vc.a_2.y
    }
}

suspend fun provideGlanceContent(content: @Composable () -> Unit): Nothing {
    // Only the coroutine context Glance sets up for provideGlance carries a ContentReceiver.
    // Anywhere else this throws.
    val receiver = coroutineContext[ContentReceiver]
        ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    // provideContent does not return normally, hence the Nothing return type.
    receiver.provideContent(content)
}
