package app.keypad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.bellalia.UiState
import app.callerid.ui.ShareScreen
import app.callerid.ui.composeWith
import app.profile.ProfileContext
import app.ui.numbers.UserViewModel

/** The share-and-earn rewards screen, with the composer the caller hands over. */
fun BellaLiaScreen(
    navController: ProfileContext, onBack: Function0<*>, padding: PaddingValues, userViewModel: UserViewModel,
    state: UiState, composer: Composer, changed: Int,
) = composeWith(composer) { ShareScreen(navController, padding, userViewModel) }
