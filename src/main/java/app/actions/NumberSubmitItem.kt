/*
 * Composes one fixed row for a lazy list that looks like a contact entry but is built from string
 * resources rather than a stored contact. Its title is formatted from nameState, its second line
 * is another resource string, and its click action is a NumberSubmitAction that receives the
 * constructor's settings and state holders.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.gartenia.callerid.R

class NumberSubmitItem(
    private val nameState: MutableState<String>,
    private val showHeader: Boolean,
    private val regionCode: String?,
    private val country: com.gartenia.callerid.model.login.Country?,
    private val dialCode: String,
    private val theme: s0.g_2,
    private val flags: Int,
    private val phoneState: androidx.compose.runtime.MutableState<Boolean>,
    private val callRepository: app.secondnumber.SecondNumberViewModel,
    private val selectedState: androidx.compose.runtime.MutableState<unnamed.UserResponse?>,
    private val navigator: NavHostController,
    private val service: app.call.VoiceViewModel,
    private val settings: app.ui.numbers.UserViewModel,
    private val forceRefresh: Boolean,
    private val loadingState: MutableState<com.gartenia.callerid.model.secondnumber.Number?>,
    private val flagState: MutableState<String?>,
    private val contactState: MutableState<com.gartenia.callerid.model.secondnumber.ContactInfo?>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(
        it: androidx.compose.foundation.lazy.LazyItemScope,
    ) {
        // Reading nameState.value here makes the row recompose whenever that state changes; the
        // placeholder contact uses id 0 and has no first name, last name or image.
        app.callerid.ui.ContactListItem(
            com.gartenia.callerid.model.secondnumber.ContactInfo(
                0,
                name = androidx.compose.ui.res.stringResource(R.string.ip_lookup_scan_number, nameState.value),
                f_name = null,
                l_name = null,
                // The model has no description: the row's second line is its number line.
                number = androidx.compose.ui.res.stringResource(R.string.ip_lookup_done_progress),
                image = null,
            ),
            showHeader,
            androidx.compose.runtime.remember(
                regionCode,
                country,
                dialCode,
                theme,
                flags,
                phoneState,
                callRepository,
                selectedState,
                navigator,
                service,
                settings,
                forceRefresh
            ) {
                // The action is remembered against the listed keys only; nameState, loadingState,
                // flagState and contactState are passed in but are not keys, so replacing one of
                // those holders alone does not rebuild the action.
                app.actions.NumberSubmitAction(
                    nameState,
                    regionCode,
                    country,
                    dialCode,
                    theme,
                    flags,
                    loadingState,
                    callRepository,
                    navigator,
                    service,
                    settings,
                    forceRefresh,
                    flagState,
                    phoneState,
                    contactState,
                    selectedState,
                )
            })
    }
}
