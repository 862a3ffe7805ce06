// Stands for androidx.glance.ImageProvider(resId) as the shrunk build calls it (e2.a_2): a drawable for a widget's image.
package e2

import androidx.glance.ImageProvider

/** ImageProvider(resId) */
fun a_2(resId: Int): ImageProvider = ImageProvider(resId)
