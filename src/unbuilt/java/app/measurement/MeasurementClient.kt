/*
 * Turns callback-based MeasurementManager calls into suspend functions. The status query, source
 * registration and trigger registration each suspend a cancellable coroutine and resume it through
 * a ContinuationReceiver when the system reports a result or error. The manager is looked up once
 * from the context when the client is built.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.MeasurementCompat
import app.os.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    val manager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.webSource()
        }
    }

    suspend fun getMeasurementStatus(): Int {
        // Runnable::run as the executor runs the callback directly on whatever thread delivers it,
        // without switching threads.
        return suspendCancellableCoroutine { cont ->

            manager.getMeasurementApiStatus(
                Runnable::run,
                ContinuationReceiver(cont) // Wrap CancellableContinuation into OutcomeReceiver
            )
        }
    }

    suspend fun registerSource(
        sourceUri: Uri,
        inputEvent: InputEvent?
    ) {
        // A null inputEvent registers the source without a user input event; otherwise the event
        // is passed through.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                sourceUri,
                inputEvent,
                Runnable::run,
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerTrigger(
        triggerUri: Uri
    ) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                triggerUri,
                Runnable::run,
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerAppSource(request: AppSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.appSource()
        }
    }

    suspend fun registerAppTrigger(request: AppTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.appTrigger()
        }
    }
}
