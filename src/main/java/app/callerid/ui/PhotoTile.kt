package app.callerid.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * The photo tile of a contact's profile header: the contact's name (when given) over its number. [size], [bitmap],
 * [imageUrl], [showFullScreenPhoto] and [onExpandRequest] are what the header hands over for the photo.
 */
@Suppress("UNUSED_PARAMETER")
fun PhotoTile(showFullScreenPhoto: Boolean, number: String, size: Int, name: String?, imageUrl: String?, bitmap: Bitmap?,
              onExpandRequest: () -> Unit, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
    Column {
        if (!name.isNullOrEmpty()) Text(name, style = MaterialTheme.typography.titleLarge)
        Text(number)
    }
}
