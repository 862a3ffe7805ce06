package p9

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.callerid.R

/** SecondNumberScreen's fixed contents: a the message shown once a number is blocked, b the back arrow. */
object d_2 {
    @JvmField
    val a: @Composable AnimatedVisibilityScope.() -> Unit = { Text(stringResource(R.string.second_number_block_done)) }

    @JvmField
    val b: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back") }
}
