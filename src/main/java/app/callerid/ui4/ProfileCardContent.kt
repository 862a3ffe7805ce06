/*
 * Lays out a full-screen profile card for an animated visibility scope: a close button at the top,
 * a circular image loaded from imageUrl, and a bottom row of three labeled action buttons. Every
 * tap goes straight to one of the constructor callbacks, and the class keeps no state of its own.
 */
package app.callerid.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.callerid.ui4.ComposableLambdaHolder
import app.ui.LabeledIconButton
import coil.compose.AsyncImage
import com.gartenia.callerid.R

class ProfileCardContent(
    private val imageSize: Int,
    private val imageUrl: String,
    private val onHeaderTitleAction: () -> Unit,
    private val onSyncClick: () -> Unit,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val imageSize = this.imageSize
        val imageUrl = this.imageUrl
        val onHeaderTitleAction = this.onHeaderTitleAction
        val onSyncClick = this.onSyncClick
        val onFirstClick = this.onFirstClick
        val onSecondClick = this.onSecondClick

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                // Calls onHeaderTitleAction directly, and the icon has no content description.
                IconButton(onClick = onHeaderTitleAction) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            // The spacers weighted 0.1, 1 and 0.1 share the leftover height, e.g. 120 dp spare
            // becomes 10, 100 and 10 dp.
            Spacer(modifier = Modifier.weight(0.1f))
            // Padding comes before the clip inside the imageSize square, so the visible circle is
            // imageSize minus 60 dp, e.g. 200 gives 140 dp.
            AsyncImage(
                model = imageUrl,
                contentDescription = "Profile Image",
                modifier = Modifier.size(imageSize.dp).padding(30.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.weight(1f))
            // SpaceAround spreads the three buttons with equal space on each side, with 16 dp of
            // padding under the row.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Camera calls onSyncClick, gallery calls onFirstClick and delete calls
                // onSecondClick.
                LabeledIconButton(ec.a_2.t(), stringResource(R.string.helpers_camera), 0L, 0L, { onSyncClick() }, currentComposer, 0, 12)
                LabeledIconButton(Vd.l_2.q(), stringResource(R.string.helpers_gallery), 0L, 0L, { onFirstClick() }, currentComposer, 0, 12)
                // Only the delete button passes colour values, red then white as Longs, where the
                // others pass 0L.
                LabeledIconButton(ComposableLambdaHolder.thirdIcon(), stringResource(R.string.helpers_delete), Color.Red.value.toLong(), Color.White.value.toLong(), { onSecondClick() }, currentComposer, 0, 0)
            }
            Spacer(modifier = Modifier.weight(0.1f))
        }
    }
}
