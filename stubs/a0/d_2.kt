// Stands for a merged holder of compose-runtime statics as the shrunk build names it (a0.d_2):
// X = Updater.set, O = mutableStateOf(value, policy), w = StateFlow.collectAsState, f =
// LaunchedEffect(key, block), g = LaunchedEffect(key1, key2, block), b0 = updateChangedFlags, A =
// createCompositionCoroutineScope, S = rememberCompositionContext, T = rememberUpdatedState, c =
// DisposableEffect(key, effect), h = SideEffect(effect), a = CompositionLocalProvider(value, content),
// v = Flow.collectAsState(initial, context); each called with an explicit composer.
package a0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static entry points that each run a compose-runtime call inside a composable lambda, invoked by
 * hand with the composer q_2.composerOf unwraps; every lambda gets 0 for its changed flags, so the
 * callers' changed arguments are ignored.
 */
object d_2 {
    /** Updater.set(composer, value, block): applies block to the current node with value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun X(composer: Any?, block: Any, value: Any?) {
        // Compose's Updater.set applies the block only while inserting or when the value differs
        // from the remembered one, and then remembers it; this stub applies it on every call and
        // remembers nothing.
        q_2.composerOf(composer).apply(value, block as Any?.(Any?) -> Unit)
    }

    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> O(value: T, policy: Any): androidx.compose.runtime.MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** StateFlow.collectAsState() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> w(flow: StateFlow<T>, composer: Any?, changed: Int): State<T> {
        val content: @Composable () -> State<T> = { flow.collectAsState() }
        return (content as (Composer, Int) -> State<T>)(q_2.composerOf(composer), 0)
    }

    /** Flow.collectAsState(initial, context) with a mask: 2 context defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> v(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Any?, changed: Int, mask: Int): State<T> {
        val used = if (mask and 2 != 0 || context == null) EmptyCoroutineContext else context
        val content: @Composable () -> State<T> = { flow.collectAsState(initial, used) }
        return (content as (Composer, Int) -> State<T>)(q_2.composerOf(composer), 0)
    }

    /** LaunchedEffect(key, block); block is a suspend lambda on the effect's scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(composer: Any?, block: Any, key: Any?) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Any, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(value) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** updateChangedFlags */
    @JvmStatic
    fun b0(flags: Int): Int = ChangedFlags.update(flags)

    /** createCompositionCoroutineScope: a scope on the composer's apply context with its own Job. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun A(composer: Any?): CoroutineScope {
        val context = q_2.composerOf(composer).applyCoroutineContext
        // The library's createCompositionCoroutineScope also takes a caller's coroutine context
        // and adds it to the scope; this stub has no such argument.
        return CoroutineScope(context + Job(context[Job]))
    }

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(key1: Any?, key2: Any?, block: Any, composer: Any?) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** rememberCompositionContext() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun S(composer: Any?): CompositionContext {
        val content: @Composable () -> CompositionContext = { rememberCompositionContext() }
        return (content as (Composer, Int) -> CompositionContext)(q_2.composerOf(composer), 0)
    }

    /** rememberUpdatedState(value) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> T(value: V, composer: Any?): State<V> {
        val content: @Composable () -> State<V> = { rememberUpdatedState(value) }
        return (content as (Composer, Int) -> State<V>)(q_2.composerOf(composer), 0)
    }

    /** DisposableEffect(key, effect) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(key: Any?, effect: Any, composer: Any?) {
        val content: @Composable () -> Unit = {
            DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** SideEffect(effect) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(effect: () -> Any?, composer: Any?) {
        val content: @Composable () -> Unit = { SideEffect { effect() } }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** mutableIntStateOf(value) */
    @JvmStatic
    fun N(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
}
