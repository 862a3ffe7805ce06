/*
 * Bundles two search-box handlers and one outgoing-call handler into a single no-argument
 * callable, selected by its branch number. The twelve-argument constructor takes its branch from
 * the caller and fills the slots with search state. The eleven-argument constructor always sets
 * branch 2 and fills the same slots with call state, so the meaning of each field depends on the
 * branch. Branches 0 and 1 call searchNumberAvailability with size 10 and then take one request
 * off contactRepository's limit. Branch 2 either starts a call on the voice view model or hands a
 * follow-up action to loadUserStatus or loadCallCredentials on the second-number view model.
 */
package app.callerid.contact

import a0.X_2
import a0.b0_2
import app.ui.screens.CallActionTask
import app.ui.screens.SecondNumberActions
import category.CategoriesResponse2
import app.lookup.searchNumberAvailability
import app.navigation.NavigationBuilder
import app.phone.CallerIdSetup
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import java.util.Locale
import unnamed.UserResponse
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo

class CallLookupCallback : Function0<Any> {
    // Selects the action run by invoke(); 0 and 1 rerun the search, 2 starts a call.
    private val branch: Int
    /**
     * target holds the optional cancellable handle in the search branches and the dialed number
     * string in branch 2; source holds the SearchViewModel or the optional region code.
     */
    private val target: Any?
    private val source: Any?
    private val trackedState: X_2<*>
    /**
     * environment holds the Locale when searching and the nav host when calling; service holds the
     * page counter or the VoiceViewModel.
     */
    private val environment: Any?
    private val flagState: X_2<*>
    private val service: Any?
    private val contactRepository: UserViewModel
    /**
     * toggleState is the search-active flag for branches 0 and 1 and the selected ContactInfo
     * state for branch 2; inputState is the query or the user state.
     */
    private val toggleState: X_2<*>
    private val inputState: X_2<*>
    /**
     * payload is the user state when searching but the fallback Country when calling;
     * resourceHolder is the categories resource or the SecondNumberViewModel.
     */
    private val payload: Any?
    private val resourceHolder: Any?

    constructor(
        cancellable: N0.d1_2?,
        viewModel: SearchViewModel,
        loadingFlag: X_2<Boolean>,
        locale: Locale,
        errorFlag: X_2<Boolean>,
        pageCounter: b0_2,
        contactRepository: UserViewModel,
        searchActive: X_2<Boolean>,
        queryState: X_2<b1.y_2>,
        userState: X_2<UserResponse?>,
        resourceState: X_2<Resource<CategoriesResponse2>>,
        branch: Int
    ) {
        this.branch = branch
        target = cancellable
        source = viewModel
        trackedState = loadingFlag
        environment = locale
        flagState = errorFlag
        service = pageCounter
        this.contactRepository = contactRepository
        toggleState = searchActive
        inputState = queryState
        payload = userState
        resourceHolder = resourceState
    }

    constructor(
        number: String,
        code: String?,
        countryValue: Country?,
        numberState: X_2<com.gartenia.callerid.model.secondnumber.Number?>,
        viewModel: SecondNumberViewModel,
        navHost: H3.u_2,
        voiceViewModel: VoiceViewModel,
        contactRepository: UserViewModel,
        statusFlag: X_2<Boolean>,
        contactState: X_2<ContactInfo?>,
        userState: X_2<UserResponse?>
    ) {
        // This branch is fixed here, so an object built this way always takes the call path in
        // invoke.
        branch = 2
        target = number
        source = code
        payload = countryValue
        trackedState = numberState
        resourceHolder = viewModel
        environment = navHost
        service = voiceViewModel
        this.contactRepository = contactRepository
        flagState = statusFlag
        toggleState = contactState
        inputState = userState
    }

    override operator fun invoke(): Any {
        val flag2: Boolean
        when (branch) {
            // Searches unconditionally: calls a() on the target when present, marks the search
            // inactive, then searches the current query text.
            0 -> {
                val cancellable = target as N0.d1_2?
                if (cancellable != null) {
                    (cancellable as N0.z0_2).a()
                }
                (toggleState as X_2<Boolean>).value = false
                val queryText = (inputState.value as b1.y_2).a.v
                val customerValue = (payload as X_2<UserResponse?>).value
                // When the resource has no data loaded, the search gets an empty category list.
                val categories = (resourceHolder as X_2<Resource<CategoriesResponse2>>).value.data?.getCategories() ?: emptyList()
                searchNumberAvailability(
                    viewModel = source as SearchViewModel,
                    query = queryText,
                    loading = trackedState as X_2<Boolean>,
                    size = 10,
                    maxRetries = 0,
                    currentCustomer = customerValue,
                    locale = environment as Locale,
                    errorState = flagState as X_2<Boolean>,
                    pageCounter = service as b0_2,
                    repository = contactRepository,
                    categories = categories
                )
                // Each search started from this callback takes one request off the repository
                // limit.
                contactRepository.decrementRequestLimit()
            }
            // Toggles on the search-active flag: when it is true, this searches as branch 0 does;
            // when it is false, it clears the query and sets the flag, so a second invocation
            // would search.
            1 -> {
                val loadingFlag = toggleState as X_2<Boolean>
                val booleanValue = loadingFlag.value
                val queryState = inputState as X_2<b1.y_2>
                val cancellable = target as N0.d1_2?
                if (booleanValue) {
                    if (cancellable != null) {
                        (cancellable as N0.z0_2).a()
                    }
                    loadingFlag.value = false
                    val queryText = queryState.value.a.v
                    val customerValue = (payload as X_2<UserResponse?>).value
                    val categories = (resourceHolder as X_2<Resource<CategoriesResponse2>>).value.data?.getCategories() ?: emptyList()
                    searchNumberAvailability(
                        viewModel = source as SearchViewModel,
                        query = queryText,
                        loading = trackedState as X_2<Boolean>,
                        size = 10,
                        maxRetries = 0,
                        currentCustomer = customerValue,
                        locale = environment as Locale,
                        errorState = flagState as X_2<Boolean>,
                        pageCounter = service as b0_2,
                        repository = contactRepository,
                        categories = categories
                    )
                    contactRepository.decrementRequestLimit()
                } else {
                    if (cancellable != null) {
                        (cancellable as N0.z0_2).a()
                    }
                    // The query is replaced with empty text through CallerIdSetup.withText before
                    // the flag is raised.
                    queryState.value = CallerIdSetup.withText(queryState.value, "")
                    loadingFlag.value = true
                }
            }
            else -> {
                // The status flag picks the path: true formats the number and then calls or checks
                // status; false first stores a placeholder contact or checks status.
                flag2 = (flagState as X_2<Boolean>).value
                val specifiedNumber = target as String
                val numberValue = trackedState as X_2<com.gartenia.callerid.model.secondnumber.Number?>
                val viewModel = resourceHolder as SecondNumberViewModel
                val i2 = toggleState as X_2<ContactInfo?>
                val userValue1 = inputState as X_2<UserResponse?>
                if (flag2) {
                    i2.value = null
                    // The region code is resolved in order: the given code, then the fallback
                    // country's isoCode, then "US".
                    val rawCode: String? = source as String?
                    val regionCode: String = rawCode ?: run {
                        val cHandle: Country? = payload as Country?
                        cHandle?.isoCode ?: "US"
                    }
                    // The result of regionCodeOf, or "US" when it is null, is used both to format
                    // the number and as the country passed to startCall.
                    val numberText: String? = CallerIdSetup.regionCodeOf(specifiedNumber, regionCode)
                    val displayNumber = CallerIdSetup.formatNumber(specifiedNumber, numberText ?: "US")
                    val currentNumber = numberValue.value
                    val identifier = service as VoiceViewModel
                    val repository = contactRepository
                    val navController = environment as H3.u_2
                    val contactId = currentNumber?.is_general
                    // Numbers not marked general are called directly; general ones are checked with the server first.
                    if (currentNumber == null || contactId == null || contactId != 1
                    ) {
                        navController.l()
                        val entryPoint = numberValue.value?.number ?: ""
                        // Credit counts only when hasCredit returns exactly true, so a null result
                        // is treated as no credit.
                        val credit = repository.hasCredit() == true
                        val countryLanguage = numberText ?: "US"
                        val userId = userValue1.value?.user_id ?: 0
                        // The user id is passed as a string, which is "0" when no user is loaded.
                        identifier.startCall(displayNumber, entryPoint, credit, countryLanguage, userId.toString())
                    } else {
                        val userId = userValue1.value?.user_id ?: 0
                        val apiKey = userValue1.value?.api_key ?: ""
                        val deviceId = userValue1.value?.device_id ?: ""
                        val deviceId2 = userValue1.value?.device_id ?: ""
                        val callAction = SecondNumberActions(
                            navController,
                            identifier,
                            displayNumber,
                            numberValue,
                            repository,
                            numberText,
                            userValue1
                        )
                        // No call is started here; starting one is left to the SecondNumberActions
                        // passed to loadUserStatus.
                        viewModel.loadUserStatus(userId, apiKey, deviceId, deviceId2, callAction)
                    }
                } else {
                    val currentNumber = numberValue.value
                    val contactId = currentNumber?.is_general
                    if (currentNumber == null || contactId == null || contactId != 1
                    ) {
                        // For a number not marked general, a placeholder contact with id -1 is
                        // stored; for example, "+15551234" is saved as "15551234".
                        val sanitizedNumber = specifiedNumber.replace("+", "")
                        val contactInfo = ContactInfo(-1, "", "", "", "", sanitizedNumber, "")
                        i2.value = contactInfo
                        val userValue2 = userValue1.value
                        val userId = userValue2?.user_id ?: 0
                        val apiKey = userValue2?.api_key ?: ""
                        val deviceId = userValue2?.device_id ?: ""
                        val deviceId2 = userValue2?.device_id ?: ""
                        val solvidorUsername = userValue2?.solvidor_username ?: ""
                        // Credentials are requested with the language fixed to "en", and
                        // NavigationBuilder(8) is passed as the follow-up.
                        viewModel.loadCallCredentials(
                            userId,
                            apiKey,
                            deviceId,
                            "en",
                            deviceId2,
                            solvidorUsername,
                            NavigationBuilder(8)
                        )
                    } else {
                        val userId = userValue1.value?.user_id ?: 0
                        val apiKey = userValue1.value?.api_key ?: ""
                        val deviceId = userValue1.value?.device_id ?: ""
                        val deviceId2 = userValue1.value?.device_id ?: ""
                        // A general number gets a CallActionTask built with code 5 around the raw
                        // number and the contact state, and that task is passed to loadUserStatus.
                        val callAction = CallActionTask(
                            specifiedNumber,
                            viewModel,
                            i2,
                            userValue1,
                            5
                        )
                        viewModel.loadUserStatus(userId, apiKey, deviceId, deviceId2, callAction)
                    }
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
