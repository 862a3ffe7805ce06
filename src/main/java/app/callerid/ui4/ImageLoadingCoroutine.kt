/*
 * Loads an image URL with Coil and returns it as a Bitmap, or null when the request does not
 * succeed. The request runs on the main dispatcher. A BitmapDrawable's bitmap is reused or
 * rescaled, and any other drawable is drawn onto a fresh bitmap.
 */
package app.callerid.ui4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmap(context: Context, imageUrl: String): Bitmap? {
    val loader = ImageLoader.Builder(context).build()
    val request = ImageRequest.Builder(context).data(imageUrl).build()
    val result = withContext(Dispatchers.Main.immediate) { loader.execute(request) }
    return if (result is SuccessResult) {
        // Convert the loaded drawable to a bitmap of its intrinsic size
        val drawable = result.drawable
        val mWidth = drawable.intrinsicWidth
        val mHeight = drawable.intrinsicHeight
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
            // E.g. a 200x200 bitmap whose drawable reports 100x100 becomes a new 100x100 copy,
            // while equal sizes return the drawable's own bitmap.
            if (mWidth != bitmap.width || mHeight != bitmap.height) {
                Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true)
            } else {
                bitmap
            }
        } else {
            val originalBounds = drawable.bounds
            val left = originalBounds.left
            val top = originalBounds.top
            val right = originalBounds.right
            val bottom = originalBounds.bottom
            val initialBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, mWidth, mHeight)
            drawable.draw(Canvas(initialBitmap))
            // Restores the saved bounds so the drawable is drawn as before wherever else it is
            // shown.
            drawable.setBounds(left, top, right, bottom)
             initialBitmap
        }
    } else {
        null
    }
}
