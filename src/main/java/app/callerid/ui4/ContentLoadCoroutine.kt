/*
 * Runs inside a pointer input block and splits vertical drags by the loading flag. While the flag
 * is false, each drag delta is consumed and passed to onResult. When a drag ends while it is true,
 * onLoad is called.
 */
package app.callerid.ui4

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ContentLoadCoroutine(
    val onLoad: () -> Unit,
    val loading: MutableState<Boolean>,
    val onResult: (Float) -> Unit
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectVerticalDragGestures(
            onDragEnd = {
                if (loading.value) onLoad()
            },
            onVerticalDrag = { change, dragAmount ->
                if (!loading.value) {
                    // Consuming the change stops other pointer handlers from treating this drag as
                    // still available.
                    change.consume()
                    onResult(dragAmount)
                }
            }
        )
    }
}
