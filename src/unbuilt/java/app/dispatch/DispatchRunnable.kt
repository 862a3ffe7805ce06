/*
 * Runs one of nine small jobs chosen by kind, casting target and payload to the types that job
 * expects. The jobs are: queueing or collecting a future's result; running a runnable under a
 * thread priority and StrictMode policy; completing a completer from a callable; copying a
 * LongSparseArray; settling a constraint-tracking worker's future; clearing an installation flag;
 * forwarding a request to its handler; delivering a loaded font; or uploading a transport context
 * at highest priority before releasing a latch. Any kind of 8 or more takes that last path.
 */
package app.dispatch

import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.cache.LongSparseHelper
import app.cache.SparseSink
import app.concurrent.PriorityTask
import app.concurrent.ScheduledCompleter
import app.fonts.FontCallback
import app.futures.Completer
import app.handlers.RequestHandler
import app.inject.ResultFuture
import app.registry.InstallationRegistry
import app.reports.PriorityLoader
import app.requests.PendingRequest
import app.tasks.FutureHolder
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val queue = target as ResultQueue
                val future = payload as ResultFuture<*>
                // Under the queue's lock, a future waits in queue.waiting while results is null;
                // once results exists, the future's get() value is appended directly.
                synchronized(queue) {
                    val results = queue.results
                    if (results == null) {
                        queue.waiting.add(future)
                    } else {
                        results.add(future.get())
                    }
                }
            }
            1 -> {
                val task = target as PriorityTask
                // Priority and policy apply to the current thread, so they stay in effect on that
                // thread after the payload returns.
                Process.setThreadPriority(task.priority)
                task.policy?.let { StrictMode.setThreadPolicy(it) }
                (payload as Runnable).run()
            }
            2 -> {
                val callable = target as Callable<*>
                val completer: Completer<Any?> = (payload as FutureHolder).future as ScheduledCompleter<Any?>
                // An Exception from call() fails the completer instead of propagating; an Error
                // still propagates.
                try {
                    completer.complete(callable.call())
                } catch (e: Exception) {
                    completer.fail(e)
                }
            }
            3 -> LongSparseHelper.copy(target as SparseSink, payload as LongSparseArray<*>)
            4 -> {
                val worker = target as ConstraintTrackingWorker
                val update = payload as ListenableFuture<ListenableWorker.Result>
                // Under worker.lock, unmet constraints resolve the future with Retry; otherwise
                // the future follows the update future.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(update)
                    }
                }
            }
            // Stores false for the key given as payload.
            5 -> (target as InstallationRegistry).saveFlag(payload as String, false)
            6 -> {
                val pending = target as PendingRequest
                (pending.handler as RequestHandler).handle(
                    pending.key as String,
                    payload as List<*>
                )
            }
            7 -> (target as FontCallback).onFontLoaded(payload as Typeface)
            else -> {
                val loader = target as PriorityLoader
                // Any upload exception is swallowed, so the latch is always counted down and a
                // waiting thread can proceed.
                try {
                    val config = loader.config
                    val request = (config.source as TransportContext).withPriority(Priority.HIGHEST)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(request, 1)
                } catch (_: Exception) {
                }
                (payload as CountDownLatch).countDown()
            }
        }
    }
}
