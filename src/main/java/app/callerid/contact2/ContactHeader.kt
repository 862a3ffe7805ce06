/*
 * Shows a contact header by choosing a number string and a name from the passed states and handing
 * them, with the contact's image URL, to PhotoTile. The states are read again on each composition,
 * so the header follows their current values.
 */
package app.callerid.contact2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callerid.ui.PhotoTile
import com.gartenia.callerid.model.secondnumber.ContactInfo

class ContactHeader(
    private val showFullScreenPhoto: Boolean,
    private val isLoading: Int,
    private val phoneNumber: String,
    private val phoneNumberState: MutableState<String>,
    private val contactState: MutableState<ContactInfo?>,
    private val contactNameState: MutableState<String?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !composer.skipping) {
            // isLoading == -1 takes the number from phoneNumberState; any other value uses
            // phoneNumber, whose check strips spaces so "  " counts as blank.
            val cachedValue = if (isLoading == -1) {
                phoneNumberState.value
            } else {
                // A blank number falls back to the contact's own number
                phoneNumber.takeIf { it.replace(" ", "").length > 0 }
                    ?: ("+${contactState.value?.number}")
            }
            val stringValue = cachedValue.toString()
            val currentValue = phoneNumberState.value
            val updatedValue = contactNameState.value
            // The name is blanked when it equals phoneNumberState's value, e.g. both "+12" gives
            // "", and is passed through unchanged otherwise.
            val contactName = if (currentValue != updatedValue) contactNameState.value else ""
            val contactImageUrl = contactState.value?.image
            composer.startReplaceGroup(670185849)
            // An empty lambda is remembered once in its own replace group, so PhotoTile receives
            // the same instance on every recomposition.
            var cachedLambdaValue = composer.rememberedValue()
            if (cachedLambdaValue == Composer.Empty) {
                cachedLambdaValue = {}
                composer.updateRememberedValue(cachedLambdaValue)
            }
            val onExpandRequest = cachedLambdaValue as () -> Unit
            composer.endReplaceGroup()
            PhotoTile(
                showFullScreenPhoto,
                stringValue,
                0,
                contactName,
                contactImageUrl,
                null, onExpandRequest, composer,
                1572864, 36
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
