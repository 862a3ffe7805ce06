package app.callerid.ui4

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspend block for pointerInput that reports the caller card's drags (DraggableOverlay); the shared
 * states are handed to DragDismissLambda, which does all the work.
 */
class ProgressCollector(
    val itemCount: Int,
    val onProgress: (Float, Float) -> Unit,
    val width: Float,
    val onDragFinished: () -> Unit,
    val progressState: MutableState<Boolean>,
    val offsetState: MutableState<Float>,
    val startState: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerInputScope) {
        // onDragFinished goes only to the handler, not to onDragEnd.
        scope.detectDragGestures(
            onDrag = DragDismissLambda(
                itemCount,
                onProgress,
                width,
                onDragFinished,
                progressState,
                offsetState,
                startState
            ) as (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit
        )
    }
}
