/*
 * Holds four composable contents typed as plain `(Composer, Int)` functions. One is the back arrow
 * icon; the others are text labels for terms, restore purchases and privacy. Each lambda ignores
 * its int argument. It passes its composable block to `content`, which calls the block with the
 * given composer and flags 0.
 */
package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.gartenia.callerid.R

/** The offers content's shared button contents: the back icon and the bottom row's three labels. */
object OffersComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    private fun content(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

    /**
     * The second parameter is ignored, and 0 is passed on instead.
     */
    val backButtonContent: (Composer, Int) -> Unit = { composer, _ ->
        content(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    }

    /**
     * `stringResource` runs inside the composition, so each label follows the current locale's
     * strings.
     */
    val firstButtonContent: (Composer, Int) -> Unit = { composer, _ ->
        content(composer) { Text(stringResource(R.string.terms_and_conditions)) }
    }

    val secondButtonContent: (Composer, Int) -> Unit = { composer, _ ->
        content(composer) { Text(stringResource(R.string.restore_purchases)) }
    }

    val thirdButtonContent: (Composer, Int) -> Unit = { composer, _ ->
        content(composer) { Text(stringResource(R.string.privacy_policy)) }
    }
}
