/*
 * Returns a built object for kinds 0, 7 and 8, and null for every other kind. Kind 0 fills a
 * builder from the wrapper's application, with the wrapper as listener, and picks one of two
 * constructors. Kind 8 decodes a bitmap in two passes over one buffered source. The first pass
 * reads only the bounds. The code then chooses orientation, config, sample size and density
 * scaling, decodes, applies any flip or rotation, and wraps the result with a scaled flag.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import billing.referrer.BillingClientWrapper
import kotlin.math.roundToInt

/**
 * BackgroundTask's kinds 0, 7 and 8, held out of the build (lines unchanged): Play Billing's
 * client builder internals (V4, O6) and coil's painter and bitmap decoder internals (s4, t4, be,
 * de, G4, D4), which the shrinker merged into the lambda class. Nothing in the project builds
 * these kinds.
 */
internal fun backgroundTaskInternals(kind: Int, target: Any?): Any? {
        return when (kind) {
            0 -> {
                val wrapper = target as BillingClientWrapper
                val application = wrapper.application
                val builder = V4.a_2(application)
                builder.c = wrapper
                builder.b = O6.e_2()
                if (builder.c == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                // A missing field stops construction with IllegalArgumentException before any
                // client is created.
                if (builder.b == null) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                val pendingPurchases = builder.b
                val listener = builder.c
                val client: V4.b_2 = if (listener != null) {
                    if (builder.a()) V4.w_2(pendingPurchases, application, listener)
                    else V4.b_2(pendingPurchases, application, listener)
                } else {
                    if (builder.a()) V4.w_2(pendingPurchases, application)
                    else V4.b_2(pendingPurchases, application)
                }
                client
            }
            7 -> (target as s4.o_2).N.value
            8 -> {
                val options = BitmapFactory.Options()
                val decoder = target as t4.d_2
                val source = decoder.a
                val exceptionSource = de.v_2(source.f())
                val buffered = be.b_2.c(exceptionSource)
                // First pass reads only the image bounds
                options.inJustDecodeBounds = true
                // Each pass that reads the stream is followed by a check that rethrows any
                // exception stored in exceptionSource.x.
                BitmapFactory.decodeStream(be.i_2(buffered.f(), 1), null, options)
                (exceptionSource.x as Exception?)?.let { throw it }
                // Bounds mode is switched off so the final decode returns pixels, while outWidth,
                // outHeight, outMimeType and outConfig keep the values from the first pass.
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val ordinal = decoder.d.ordinal
                // The ordinal of decoder.d picks the policy: 0 always uses t4.j.c, 1 reads EXIF
                // only for a MIME type in t4.n_2.a, and 2 always reads it.
                val exifData = when (ordinal) {
                    0 -> t4.j.c
                    1, 2 -> if (ordinal == 1 && (mimeType == null || !t4.n_2.a.contains(mimeType))) {
                        t4.j.c
                    } else {
                        val exif = a2.g_2(t4.k_2(be.i_2(buffered.f(), 1)))
                        val orientation = exif.c()
                        // Example: orientation 6 gives 90 degrees unflipped, 7 gives 90 flipped,
                        // and 1 or any unlisted value gives 0 unflipped.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotation = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        t4.j(rotation, isFlipped)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (exceptionSource.x as Exception?)?.let { throw it }
                options.inMutable = false
                val requestOptions = decoder.b
                val colorSpace = requestOptions.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = requestOptions.h
                val rotation = exifData.b
                var config = requestOptions.b
                val isFlipped = exifData.a
                // The transform step draws into a new bitmap of the decoded config through a
                // Canvas, which a HARDWARE config does not allow, so ARGB_8888 is used instead.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When requestOptions.g is set, JPEGs drop to RGB_565, which has no alpha and
                // takes two bytes per pixel instead of four.
                if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An RGBA_F16 source keeps F16 unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = source.e()
                val context = requestOptions.a
                val size = requestOptions.d
                // For this size value with a source that reports its own density, no sampling is
                // done and the decoder scales from that density to the screen's densityDpi.
                if (metadata is t4.A_2 && size == D4.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Bounds are swapped for 90 and 270 degrees, so the target is compared
                        // with the image as it will be shown.
                        val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                        val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                        val scale = requestOptions.e
                        val dstWidth = if (size == D4.g_2.c) srcWidth else G4.f_2.d(size.a, scale)
                        val dstHeight = if (size == D4.g_2.c) srcHeight else G4.f_2.d(size.b, scale)
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        // Example: a 4000×3000 source and a 1000×1000 target give ratios
                        // highestOneBit(4)=4 and highestOneBit(3)=2, so ordinal 0 samples by 2 and
                        // ordinal 1 samples by 4.
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthRatio, heightRatio)
                            1 -> Math.max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source makes the integer division 0, and
                        // highestOneBit(0) is 0, so the value is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        // Continuing the example, ordinal 0 sees 2000×1500, gets scales 0.5 and
                        // about 0.667, and takes 0.667. Ordinal 1 sees 1000×750, gets 1.0 and
                        // about 1.333, and takes 1.0, so it needs no further scaling.
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With requestOptions.f set, the image is never enlarged past its sampled
                        // size.
                        if (requestOptions.f && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        val unscaled = scaleFactor == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // Density ratio expresses the remaining scale factor
                            if (scaleFactor > 1.0) {
                                // Dividing keeps both densities within Int range. For example, a
                                // factor of 2.0 gives inDensity of about 1.07 billion against
                                // Int.MAX_VALUE.
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                // For example, a factor of 0.667 gives inTargetDensity of about
                                // 1.43 billion against Int.MAX_VALUE.
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    } else {
                        // Unknown bounds (zero or negative) decode at full size without scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source once this final decode returns or throws.
                var bitmap: Bitmap? = buffered.use { BitmapFactory.decodeStream(be.i_2(it, 1), null, options) }
                (exceptionSource.x as Exception?)?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // Apply the EXIF flip and rotation
                    val matrix = Matrix()
                    // Flip and rotation pivot on the center, and the mapped rect is shifted back
                    // to the origin. For example, a 400×300 bitmap rotated 90 degrees maps to left
                    // 50 and top -50, and is translated by (-50, 50).
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Width and height are swapped only for 90 and 270 degrees, which matches the
                    // mapped rect.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, t4.m.a)
                    // The decoded bitmap is recycled once drawn, so only the transformed copy
                    // remains.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the decode sampled (inSampleSize above 1) or
                // density-scaled the image.
                t4.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            else -> null
        }
}
