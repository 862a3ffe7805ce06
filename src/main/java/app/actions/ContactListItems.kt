/*
 * Renders one row of a lazy contact list and attaches a click action to it. The composable
 * receives an index, looks up the contact at that position and, for a non-null entry, passes it to
 * ContactListItem together with a ContactSelectAction built from the constructor's settings and
 * shared state holders. The holders are handed on under other names: nameState becomes the
 * action's premiumState, selectedState its numberState, userState its contactState, phoneState its
 * userState and contactState its actionState.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.callerid.ui.ContactListItem
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Number
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import unnamed.UserResponse

class ContactListItems(
    private val contacts: List<ContactInfo?>,
    private val showHeader: Boolean,
    private val mode: Int,
    private val nameState: MutableState<Boolean?>,
    private val regionCode: String?,
    private val country: Country?,
    private val callRepository: SecondNumberViewModel,
    private val phoneState: MutableState<UserResponse?>,
    private val navigator: NavHostController,
    private val service: VoiceViewModel,
    private val settings: UserViewModel,
    private val forceFlag: Boolean,
    private val selectedState: MutableState<Number?>,
    private val userState: MutableState<ContactInfo?>,
    private val contactState: MutableState<Int>,
) {
    @Composable
    operator fun invoke(
        it: LazyItemScope,
        p1: Int,
    ) {
        // p1 must be a valid index into contacts; a null entry produces no row at all.
        val contact = contacts[p1]
        if (contact != null) {
            // The action is cached across recompositions and rebuilt only when a listed key
            // changes; selectedState, userState and contactState are not keys, but the action
            // reads their values only when it runs.
            ContactListItem(
                contact,
                showHeader,
                remember(
                    mode,
                    nameState,
                    contact,
                    regionCode,
                    country,
                    callRepository,
                    phoneState,
                    navigator,
                    service,
                    settings,
                    forceFlag
                ) {
                    ContactSelectAction(
                        mode,
                        contact,
                        regionCode,
                        country,
                        selectedState,
                        callRepository,
                        navigator,
                        service,
                        settings,
                        forceFlag,
                        nameState,
                        userState,
                        phoneState,
                        contactState
                    )
                })
        }
    }
}
