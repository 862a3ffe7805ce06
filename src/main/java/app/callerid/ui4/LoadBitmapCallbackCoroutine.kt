/*
 * Loads the bitmap on the IO dispatcher and calls onBitmapLoaded with it, and when loading yields
 * null the callback never runs.
 */
package app.callerid.ui4

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmapCallback(
    context: Context,
    imageUrl: String,
    onBitmapLoaded: (Bitmap) -> Unit
) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(context, imageUrl)
    }
    bitmap?.let(onBitmapLoaded)
}
