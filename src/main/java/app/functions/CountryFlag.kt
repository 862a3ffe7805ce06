package app.functions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.net.URL

/**
 * Loads the flag image at [url] off the main thread and hands the bitmap to [onLoaded] on the
 * main thread; a flag that can't be loaded is only logged.
 */
fun CountryFlag(url: String, context: Context, onLoaded: (Bitmap) -> Unit) {
    val main = Handler(context.mainLooper ?: Looper.getMainLooper())
    Thread {
        try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) main.post { onLoaded(bitmap) }
        } catch (e: Exception) {
            Log.w("CountryFlag", "Loading flag $url failed", e)
        }
    }.start()
}
