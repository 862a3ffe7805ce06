/*
 * Builds the lazy list of second numbers: a SIM card header item first, then one SecondNumberItem
 * for each entry of items, then a footer only when mode is 0. As a (LazyListScope) -> Unit it
 * serves as a lazy list's content lambda. The shared states selectedNumberState, selectedItemState
 * and userState are passed unchanged to every item, so a change made in one item is visible to all
 * of them.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

class SecondNumberListContent(
    val mode: Int,
    val viewModel: NavHostController,
    val settings: UserViewModel,
    val repository: SecondNumberViewModel,
    val callback: VoiceViewModel,
    val selectedNumberState: MutableState<Number?>,
    val userState: MutableState<UserResponse?>,
    val selectedItemState: MutableState<Number?>,
    val context: Context,
    val onClick: () -> Unit,
    val contact: Contact,
    val phoneNumber: String,
    val searchQuery: String,
    val items: List<Number>
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        receiver.item {
            // The header reuses case 0 of ComposeSectionLambda, so tapping it dials phoneNumber.
            // The item scope is passed as receiver, but that case ignores it.
            ComposeSectionLambda(context, 0, phoneNumber).invoke(this)
        }
        receiver.items(items) { number ->
            SecondNumberItem(
                number,
                selectedNumberState,
                repository,
                userState,
                viewModel,
                callback,
                searchQuery,
                settings,
                contact,
                onClick,
                selectedItemState
            )
        }
        // Add action item if needed
        if (mode == 0) {
            receiver.item { SecondNumberListFooter(viewModel) }
        }
    }
}
