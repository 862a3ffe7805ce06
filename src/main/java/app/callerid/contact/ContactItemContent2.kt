/*
 * Composable item renderer for an indexed contact list. It draws a row for each non-null contact
 * and places upgrade action buttons for freemium users at set positions. The callbacks given to
 * ContactRow are remembered, so they keep the same identity across recompositions. One of them
 * writes the row's contact into networkUnavailablePageCount.
 */
package app.callerid.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.callerid.contacts.StateSetterAction
import app.callerid.ui.ContactRow
import app.keypad.readEnabled
import app.ui.screens.ActionButton
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse

class ContactItemContent2(
    private val localUser: UserResponse,
    private val localSelectedItem: MutableState<Country?>,
    private val localPhoneNumber: MutableState<TextFieldValue>,
    private val isAllowed: Boolean,
    private val bannerText: MutableState<Boolean>,
    private val selectedCountry: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val networkUnavailablePageCount: MutableState<Contact?>,
) : @Composable (Int, Contact?) -> Unit {
    @Composable
    override fun invoke(p1: Int, p2: Contact?) {
        val index = p1
        val localContact = p2

        // A null contact draws no row, but the button logic below still runs for that index.
        if (localContact != null) {
            val pushReadOnly = localUser.isUserFreemium() || localUser.isUserFree()
            ContactRow(
                localContact,
                remember(localSelectedItem, localPhoneNumber, index) {
                    // Keyed on both states and the index, so each position keeps its own
                    // ContactCallAction.
                    ContactCallAction(index, localSelectedItem, localPhoneNumber, 0)
                },
                remember(localContact) {
                    { networkUnavailablePageCount.value = localContact }
                },
                isAllowed,
                !selectedCountry.readEnabled(),
                localUser.isSubscribed == true,
                pushReadOnly,
                localUser.isLoyalCustomer == true,
                loading.value,
            )
        }
        val mutablePermissionText = selectedCountry

        // When selectedCountry.readEnabled() is true, a freemium user sees a button with code 21
        // at index 1 and at every sixth index after it: 1, 7, 13, 19. Otherwise, a single button
        // with code 22 appears at index 0.
        if (mutablePermissionText.readEnabled()) {
            if (localUser.isUserFreemium() && (index == 1 || (index > 1 && (index - 1) % 6 == 0))) {
                ActionButton(
                    remember(bannerText) { StateSetterAction(21, bannerText) }.let { action -> { action.invoke() } },
                )
            }
        } else {
            if (localUser.isUserFreemium() && index == 0) {
                ActionButton(
                    remember(bannerText) { StateSetterAction(22, bannerText) }.let { action -> { action.invoke() } },
                )
            }
        }
    }
}
