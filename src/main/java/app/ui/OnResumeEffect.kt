package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onResume] each time the showing activity resumes (and once when first shown resumed). */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** [OnResumeEffect] called with an explicit composer, as the decompiled screens call composables. */
@Suppress("UNCHECKED_CAST")
fun onResumeEffect(composer: Any?, onResume: () -> Unit) {
    val body: @Composable () -> Unit = { OnResumeEffect(onResume) }
    (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}
