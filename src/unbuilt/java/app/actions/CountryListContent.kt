/*
 * Adds the country list items to a lazy list. It shows an empty-state item when the selected
 * filtered view is empty, or a loading item for view 1. Otherwise it shows groups of countries
 * under sticky headers, plus a not-found item when a non-blank query leaves no groups. The groups
 * come from the isFavorite map, sorted by countrySortKey. The other parameters are passed through
 * to NotFoundContent and CountryItem.
 */
package app.actions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.headers.TextHeaderItem
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.CountryList(
    isFavorite: Map<String, List<Country?>>?,
    type: Int,
    query: MutableState<String>,
    currentView: MutableState<Int>,
    filteredAz: MutableState<List<Country?>>,
    filteredZa: MutableState<List<Country?>>,
    isLoading: MutableState<Boolean>,
    isTmp: Boolean,
    isOwn: Boolean,
    link: String,
    termsLink: Country?,
    email: String,
    manager: FocusManager,
    email2: MutableState<String>,
    billingService: SecondNumberViewModel,
    emailSent: MutableState<Boolean>,
    controller: NavHostController,
    repository: VoiceViewModel,
    country: UserViewModel,
    premium: Boolean,
    isEmpty: MutableState<Boolean>,
    isTmp2: MutableState<Boolean>,
    showPremiumDialog: MutableState<Boolean>
) {
    // The empty checks run before the loading check and return early, so an empty view 1 list
    // shows its empty item even while isLoading is true.
    if (currentView.value == 0 && filteredAz.value.isNullOrEmpty()) {
        item { EmptyFirstListContent() }
        return
    }
    if (currentView.value == 1 && filteredZa.value.isNullOrEmpty()) {
        item { EmptySecondListContent() }
        return
    }
    // Loading only replaces view 1; in view 0 the grouped list is drawn even while loading.
    if (isLoading.value && currentView.value == 1) {
        item { LoadingListContent() }
    } else {
        // A null map leaves list null, so nothing below adds any items.
        val list = isFavorite?.entries?.sortedBy { entry -> countrySortKey(entry, isTmp) }

        if (list != null && list.isEmpty() && (type == 0 || type == 1)) {
            // The blank check already covers the empty string; for example, a query of only spaces
            // adds no not-found item.
            if (query.value != "" && !query.value.isBlank()) {
                item {
                    NotFoundContent(
                        query,
                        isOwn,
                        link,
                        termsLink,
                        email,
                        manager,
                        type,
                        email2,
                        billingService,
                        emailSent,
                        controller,
                        repository,
                        country,
                        premium,
                        isEmpty,
                        isTmp2,
                        showPremiumDialog
                    )
                }
            }
        }

        if (list != null) {
            for ((code, countries) in list) {
                // Each map key becomes a header that sticks to the top while its countries scroll,
                // which needs the experimental opt-in above.
                stickyHeader { TextHeaderItem(code, isOwn) }

                items(countries) { item ->
                    CountryItem(
                        item,
                        isOwn,
                        type,
                        email2,
                        link,
                        termsLink,
                        billingService,
                        emailSent,
                        controller,
                        repository,
                        country,
                        premium,
                        isEmpty,
                        showPremiumDialog,
                        currentView
                    )
                }
            }
        }
    }
}
