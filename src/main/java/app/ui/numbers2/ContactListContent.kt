/*
 * Fills a LazyColumn in one of three layouts, chosen by the constructor that built the object and
 * kept in kind. Each constructor stores its arguments in the same untyped fields, so invoke casts
 * them back to the types that constructor took, and the field names fit only some layouts. Layout
 * 0 lists two groups of numbers, each under a heading. Layout 1 lists SMS conversations filtered
 * by a search query. Layout 2 lists categories, each followed by its countries.
 */
package app.ui.numbers2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.callerid.ui.CategoryHeader
import app.callerid.ui4.CountryListItem
import app.calllog.widget.CallLogItemContent
import app.ui.SmsListHeader
import category.Category as Category2
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Conversation
import com.gartenia.callerid.model.secondnumber.SmsConversationsResponse

class ContactListContent : Function1<LazyListScope, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke treats any value other than 0 or 1 as layout 2.
     */
    private val kind: Int
    private val dataItems: List<*>
    private val showHeader: Boolean
    /**
     * Holds the second number list (0), the conversations response state (1), or the selected
     * Country state (2).
     */
    private val primaryItems: Any
    /**
     * Holds the first group's select callback (0), the search query state (1), or the country
     * click callback (2).
     */
    private val onItemClick: Any
    /**
     * Holds the second group's select callback (0), a NavController (1), or a Boolean state (2).
     */
    private val navAction: Any

    constructor(primaryItems: MutableState<SmsConversationsResponse?>, onItemClick: MutableState<String>, dataItems: List<*>, showHeader: Boolean, navAction: NavController) {
        this.kind = 1
        this.primaryItems = primaryItems
        this.onItemClick = onItemClick
        this.dataItems = dataItems
        this.showHeader = showHeader
        this.navAction = navAction
    }

    constructor(dataItems: ArrayList<Category2>, showHeader: Boolean, onItemClick: Function1<*, *>, primaryItems: MutableState<*>, navAction: MutableState<*>) {
        this.kind = 2
        this.dataItems = dataItems
        this.showHeader = showHeader
        this.onItemClick = onItemClick
        this.primaryItems = primaryItems
        this.navAction = navAction
    }

    constructor(dataItems: List<*>, primaryItems: List<*>, showHeader: Boolean, onItemClick: Function1<*, *>, navAction: Function1<*, *>) {
        this.kind = 0
        this.dataItems = dataItems
        this.primaryItems = primaryItems
        this.showHeader = showHeader
        this.onItemClick = onItemClick
        this.navAction = navAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(LazyColumn: LazyListScope): Unit {
        when (kind) {
            0 -> {
                // The heading is added only when the list has at least one number, so an empty
                // list shows neither heading nor rows.
                if (dataItems.isNotEmpty()) {
                    LazyColumn.item {
                        StatusTextItem(R.string.add_number_request_to_get_a_code, showHeader)
                    }
                }
                val onNumberSelect = onItemClick as (Any) -> Unit
                // NumberRowContent kind 0 expects StartNumber items, and kind 1 below expects
                // Country2ndNum items; any other item type throws.
                LazyColumn.items(dataItems) { number ->
                    NumberRowContent(0, number, showHeader, onNumberSelect)
                }
                val acquired = primaryItems as List<*>
                if (acquired.isNotEmpty()) {
                    LazyColumn.item {
                        StatusTextItem(R.string.get_new_phone_number, showHeader)
                    }
                }
                val onAcquiredSelect = navAction as (Any) -> Unit
                LazyColumn.items(acquired) { number ->
                    NumberRowContent(1, number, showHeader, onAcquiredSelect)
                }
            }
            1 -> {
                LazyColumn.item {
                    SmsListHeader()
                }
                val response = (primaryItems as MutableState<SmsConversationsResponse?>).value
                val query = onItemClick as MutableState<String>
                // Matches the query without "+" against the number first, then the contact name
                val conversations = (response?.conversations
                    ?.filter {
                        // A null response or null conversations give an empty list. For example,
                        // the query "+44" is searched as "44", so the number "441234" matches, and
                        // so does a contact name containing "44".
                        it?.number?.contains(query.value.replace("+", ""), ignoreCase = true) == true ||
                            it?.contact_name?.contains(query.value.replace("+", ""), ignoreCase = true) == true
                    }
                    ?: emptyList<Conversation?>())
                val navController = navAction as NavController
                // Each item builds a CallLogItemContent over the whole filtered list and calls it
                // with the item scope and its index; navAction must be a NavHostController here or
                // the cast throws.
                LazyColumn.items(conversations.size) { index ->
                    CallLogItemContent(conversations, dataItems as List<ContactInfo?>, showHeader, navController as NavHostController)(this, index, currentComposer, 0)
                }
            }
            else -> {
                // Each category adds its header and then one row per country; a category with null
                // countries shows only its header.
                for (number in dataItems as ArrayList<Category2>) {
                    LazyColumn.item {
                        CategoryHeader(showHeader, number)
                    }
                    val contacts = number.countries ?: emptyList()
                    val countries = contacts
                    val onContactClick = onItemClick as (Any?) -> Unit
                    val firstState = primaryItems as MutableState<*>
                    val secondState = navAction as MutableState<*>
                    // All country rows of a category share the same click callback and the same
                    // two states.
                    LazyColumn.items(countries.size) { index ->
                        CountryListItem(countries as List<com.gartenia.callerid.model.login.Country>, onContactClick, firstState as MutableState<com.gartenia.callerid.model.login.Country?>, secondState as MutableState<Boolean>, showHeader)(this, index)
                    }
                }
            }
        }
    }
}
