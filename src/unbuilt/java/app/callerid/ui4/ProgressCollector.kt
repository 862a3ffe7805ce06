package app.callerid.ui4

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspend block for pointerInput that reports drags on a progress bar; the shared states are
 * handed to ProgressDragHandler, which does all the work.
 */
class ProgressCollector(
    val itemCount: Int,
    val onProgress: (Int, Float) -> Unit,
    val width: Float,
    val onDragFinished: () -> Unit,
    val progressState: MutableState<Float>,
    val offsetState: MutableState<Float>,
    val startState: MutableState<Float>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // onDragFinished goes only to the handler, not to onDragEnd.
        scope.detectDragGestures(
            onDrag = ProgressDragHandler(
                itemCount,
                onProgress,
                width,
                onDragFinished,
                progressState,
                offsetState,
                startState
            )
        )
    }
}
