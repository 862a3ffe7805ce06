/*
 * Builds the Compose screens for the caller overlay, the contact action sheets and a search result
 * list, plus a few small helpers. CallerScreenContent resolves the incoming number against the SIM
 * region, then the user's saved country, then "US". From that it derives the display, masked and
 * dial forms, starts a one-time call-log lookup and passes all of it to OverlayContent inside
 * DraggableOverlay. ContactActionsContent and SearchScaffold show bottom sheets and dialogs driven
 * by view-model flows and remembered flags. SearchScaffold starts its request through
 * launchUserSearch on first composition and again on retry.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import app.callerid.ui4.ProgressCollector
import android.content.Context
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.ui.common.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import app.calllog.CallLogResult
import app.overlay.CallLogLookup
import app.overlay.OverlayContent
import app.ui.common.AppBottomSheet as BottomSheet
import app.ui.common.TitleText
import app.keypad.getCountryCodeOrDefault as findCountryCallingCode
import app.keypad.getCountryIso as findRegionCode
import app.ui.common.formatDialNumber
import app.keypad.formatNational as formatDisplayNumber
import app.phone.PhoneNumberHelper.formatForDialing as formatPhoneNumber
import app.keypad.getDisplayCountry2 as getCountryName
import app.ui.common.isAppInDarkTheme as isDarkTheme
import app.keypad.getDigitsOnly as toNationalNumber
import app.keypad.getCountryCodeAndNationalNumber as toNormalizedNumber
import app.repository.CategoriesViewModel as ContactsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lookup.CallLookupViewModel as LanguageViewModel
import app.search.SearchViewModel
import c9.h_2 as NavigateBackAction
import app.secondnumber.SecondNumberViewModel
import app.lorvitec.data.LorviTecViewModel as SearchListViewModel
import app.lorvitec.data.SearchRequestTask
import app.ui.common.DarkCard
import app.ui.common.LightBackground
import app.search.SearchViewModel as ContactActionsViewModel
import app.ui.numbers.UserViewModel
import e9.b_2 as ListAction
import app.ui.common.canUseSecondNumber
import app.ui.common.currentLocale
import app.ui.common.isInvalidNumber
import app.keypad.getSimCountryCode as simCountryIso
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToLong
import kotlin.reflect.KFunction2

/**
 * Starts one SearchRequestTask on the list view model's scope, so the request is tied to that view
 * model's lifetime and its result flows back through the same view model's state.
 */
fun launchUserSearch(
    userViewModel: UserViewModel,
    query: String,
    page: Int,
    listViewModel: SearchListViewModel,
    locale: Locale?,
) {
    // Prefers the user already held in LiveData and falls back to reading the repository; if both
    // are null, no request is launched and the caller's loading state is left as it was.
    val user = userViewModel.getUserLiveData().value ?: userViewModel.userRepository.getUserData()
    if (user != null) {
        // Missing credentials are sent as 0 or empty strings instead of stopping the request.
        val userId = user.user_id ?: 0
        val apiKey = user.api_key ?: ""
        val deviceId = user.device_id ?: ""
        val languageCode = locale.toString()
        listViewModel.viewModelScope.launch(
            block = SearchRequestTask(listViewModel, query, page, userId, apiKey, deviceId, languageCode, null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * Hides the last five characters while keeping the length the same: "5551234567" becomes
 * "55512xxxxx", and a 5-character input becomes "xxxxx".
 */
fun maskPhoneNumber(input: String): String {
    // Inputs of four characters or fewer are returned unmasked.
    if (input.length <= 4) {
        return input
    }
    return input.take(input.length - 5) + "x".repeat(5)
}

/**
 * Computes every derived form of the caller's number during composition, so each recomposition
 * recomputes them from the current uiState and view-model values.
 */
@Composable
fun CallerScreenContent(
    uiState: String,
    hasOverlayPermission: Boolean,
    languageViewModel: LanguageViewModel,
    userViewModel: UserViewModel,
    searchViewModel: SearchViewModel,
    isDialerOpen: Boolean,
    closeOverlay: () -> Unit,
    moveOverlay: KFunction2<Float, Float, Unit>,
    hasAddContactPermission: Boolean,
    showOverlay: Boolean,
) {
    val preferences = userViewModel.userRepository
    val countryInfo = preferences.getUserCountry()
    val systemIso = simCountryIso(LocalContext.current)
    // Inputs longer than 20 characters are cut to their first 20 characters and skip dialing
    // formatting entirely; shorter ones are formatted using the region chain of SIM country, then
    // saved country, then "US".
    val phoneNumber = if (uiState.length > 20) {
        uiState.take(20)
    } else {
        formatPhoneNumber(uiState, systemIso ?: countryInfo?.isoCode ?: "US")
    }
    val region = findRegionCode(phoneNumber, systemIso ?: countryInfo?.isoCode ?: "US")
    // The calling code falls back to 1 when there is no saved country, no dialing code, or the
    // code fails to parse as an integer; "966" gives 966.
    val callingCode = if (countryInfo != null) {
        try {
            countryInfo.dialingCode?.toInt() ?: 1
        } catch (e: Exception) {
            1
        }
    } else {
        1
    }
    val displayCode = findCountryCallingCode(callingCode, phoneNumber, systemIso ?: countryInfo?.isoCode ?: "US")
    val nationalNumber = toNationalNumber(phoneNumber, region ?: "")
    val normalizedNumber = toNormalizedNumber(phoneNumber, region ?: "")
    val isDark = isDarkTheme()
    val context = LocalContext.current
    val resources = LocalContext.current.resources
    val language = languageViewModel.e.collectAsState()
    val languageOptions = languageViewModel.e.collectAsState()
    val isLoading = remember { mutableStateOf(false) }
    val isAppRTL = language.value?.code == "ar"
    val user = userViewModel.getUserLiveData().observeAsState()
    val profile = userViewModel.userAuthenticated.observeAsState()
    val contacts = searchViewModel.results.collectAsState()
    val searchResponse = searchViewModel.details.collectAsState()
    val callerInfo = searchViewModel.infoLocation.collectAsState()
    val limitReached = searchViewModel.isLimitReached.collectAsState()
    val isSearching = searchViewModel.isBlocked.collectAsState()
    // Masking applies only to free or freemium users who have hit the lookup limit, and never
    // while the dialer is open.
    val shouldMask = (user.value?.isUserFreemium() == true || user.value?.isUserFree() == true) &&
        limitReached.value && !isDialerOpen

    // A found contact takes priority over the raw number: its phone and country drive
    // displayNumber and the flag's country.
    val firstContact = if (contacts.value.isNotEmpty()) contacts.value.first() as Contact else null
    val displayNumber = formatDisplayNumber(firstContact?.phone ?: phoneNumber, firstContact?.country ?: region ?: "")
    val hasNumber = !isInvalidNumber(phoneNumber.replace(" ", ""))
    // Counts as an empty name only when no contact was found and primary_name is an empty string;
    // a null name does not match because of the == true check.
    val hasEmptyName = firstContact == null && searchResponse.value.primary_name?.isEmpty() == true
    val selectedNumber = remember { mutableStateOf<CallLogResult?>(null) }
    val closeAfterClick = remember {
        mutableStateOf(preferences.preferences.getBoolean("close_overlay_after_click", true))
    }

    // The country name is resolved in both English and Arabic so the Country object carries both
    // labels.
    val countryIso = firstContact?.country ?: region ?: ""
    val countryNameEN = getCountryName(countryIso, "en")
    val countryNameAR = getCountryName(countryIso, "ar")
    // The contact country "ksa" is stored as "sa"; every other value passes through unchanged.
    val localizedCountryObj = Country(
        countryNameEN,
        countryNameAR,
        if (firstContact?.country == "ksa") "sa" else countryIso,
        displayCode.toString(),
    )
    val callerNumber = if (shouldMask && displayNumber.isNotEmpty()) maskPhoneNumber(displayNumber) else displayNumber

    val usRegion = findRegionCode(phoneNumber, "US")
    // The dial number is dropped when the SIM region equals the region parsed with a US default
    // and that region is neither US nor Canada. Otherwise the "+"-prefixed normalized number is
    // formatted, with both flags set only for US or Canadian numbers.
    val dialNumber = if (
        systemIso == usRegion &&
        systemIso?.lowercase(Locale.ROOT) != "us" &&
        systemIso?.lowercase(Locale.ROOT) != "ca"
    ) {
        null
    } else {
        formatDialNumber(
            "+$normalizedNumber",
            usRegion?.lowercase(Locale.ROOT) == "us" || usRegion?.lowercase(Locale.ROOT) == "ca",
            usRegion?.lowercase(Locale.ROOT) == "us" || usRegion?.lowercase(Locale.ROOT) == "ca",
        )
    }

    // Keyed on Unit, so the call-log lookup runs once when this content enters composition and is
    // not restarted when the number or other inputs change later.
    LaunchedEffect(
        Unit,
        block = CallLogLookup(
            languageViewModel, context, resources, userViewModel, isDialerOpen, region, isLoading,
            searchViewModel, normalizedNumber, displayCode, isAppRTL, phoneNumber, selectedNumber,
        ) as suspend CoroutineScope.() -> Unit
    )

    // The flag button appears only with add-contact permission, when there is a contact or a
    // non-empty primary name to act on.
    if (hasAddContactPermission) {
        if (firstContact != null || searchResponse.value.primary_name?.isNotEmpty() == true) {
            val isoCode = localizedCountryObj.isoCode
            if (isoCode != null) {
                FlagButton(
                    text = countryFlag(isoCode),
                    onClick = FlagClickAction(
                        isAppRTL, localizedCountryObj, firstContact, searchResponse, context, showOverlay, callerNumber,
                    ),
                )
            }
        }
    }

    // The overlay body is wrapped in DraggableOverlay, which receives the window move callback and
    // calls closeOverlay as its dismiss action.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        DraggableOverlay(moveOverlay = moveOverlay, onDismiss = { closeOverlay() }) {
            OverlayContent(
                hasNumber, languageOptions, profile, callerInfo, isAppRTL, closeOverlay, dialNumber,
                hasOverlayPermission, context, phoneNumber, shouldMask, firstContact, normalizedNumber, region,
                isDark, isSearching, hasEmptyName, searchResponse, localizedCountryObj, callerNumber,
                nationalNumber, closeAfterClick, user, selectedNumber,
            ).Content()
        }
    }
}

/**
 * Fades its content through the remembered alpha, which the gesture handler changes together with
 * the dragging and dismissing flags.
 */
@Composable
fun DraggableOverlay(
    modifier: Modifier = Modifier,
    moveOverlay: (Float, Float) -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    val isDragging = remember { mutableStateOf(false) }
    val alpha = remember { mutableStateOf(1.0f) }
    // The dismiss threshold is a tenth of the screen width in dp: on a 360dp-wide screen it is 36.
    val dismissDistance = screenWidthDp * 0.1f
    val isDismissing = remember { mutableStateOf(false) }

    // pointerInput is keyed on Unit, so the handler started in the first composition keeps running
    // with the values it was given then, rather than restarting on each recomposition.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(
                Unit,
                block = ProgressCollector(
                    screenHeightDp, moveOverlay, dismissDistance, onDismiss, isDragging, alpha, isDismissing,
                ) as suspend PointerInputScope.() -> Unit
            )
    ) {
        // The alpha is applied through graphicsLayer, so changing it redraws the card without
        // recomposing the content.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer(alpha = alpha.value),
            shape = RoundedCornerShape(14.dp),
        ) {
            content()
        }
    }
}

/**
 * Shows the app name and its round icon; the text changes with isRtl, and the caller decides the
 * layout direction.
 */
@Composable
fun AppBrandHeader(
    isRtl: Boolean,
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (isRtl) "\u062a\u0637\u0628\u064a\u0642" else "CallerApp",
            style = MaterialTheme.typography.labelMedium.copy(fontSize = 10.sp),
        )
        Image(
            painter = painterResource(2131230996),
            contentDescription = "CallerApp icon",
            modifier = Modifier
                .size(24.dp)
                .clipWithShape(CircleShape)
                .padding(start = 4.dp),
        )
    }
}

/**
 * A full-width rounded button with a white icon and label; the whole row is the click target.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    val cornerRadius = 14.dp
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .background(Color(4292977723L), RoundedCornerShape(cornerRadius))
            .clickable(onClick = { onClick() })
            .padding(16.dp)
            .clipWithShape(RoundedCornerShape(cornerRadius)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val tint = Color.White
        Icon(
            painter = painterResource(2131230859),
            contentDescription = null,
            tint = tint,
        )
        // The gap between icon and label reuses the 14dp corner radius value.
        Spacer(modifier = Modifier.width(cornerRadius))
        Text(
            text = stringResource(2131821211),
            color = tint,
            fontSize = 12.sp,
            fontWeight = a1.y_2(800),
        )
    }
}

/**
 * Coordinates three bottom sheets and a report dialog for the chosen contact, each shown or hidden
 * by its own remembered or view-model state.
 */
@Composable
fun ContactActionsContent(
    selectedContact: MutableState<Contact?>,
    countryIso: String? = null,
    hasOverlayPermission: Boolean,
    navController: androidx.navigation.NavController,
    viewModel: UserViewModel,
    secondNumberViewModel: SecondNumberViewModel,
    contactsViewModel: ContactsViewModel,
    searchViewModel: SearchViewModel,
    contactActionsViewModel: ContactActionsViewModel = hiltViewModel(),
    onMainActionsDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val resultState = contactActionsViewModel.error.collectAsState()
    val loadingState = contactActionsViewModel.isBlocked.collectAsState()
    val detailsState = remember { mutableStateOf<Any?>(null) }
    val myNumbers = secondNumberViewModel.pendingNumber.collectAsState()
    val user = viewModel.getUserLiveData().observeAsState()
    val activeNumber = secondNumberViewModel.getNumberById(viewModel.userRepository.getDefaultSecondNumberId())
    // The second-number option needs both the eligibility check on the user's numbers and a saved
    // default second number that resolves to an existing entry.
    val secondNumberAvailable = canUseSecondNumber(myNumbers.value, user.value) && activeNumber != null
    val dialogRequested = searchViewModel.dialogRequested.collectAsState()
    val showSecondNumberSheet = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }

    // Runs once on entry to load the contact-action data.
    LaunchedEffect(
        Unit,
        block = LoadContactActionsEffect(contactActionsViewModel, null) as suspend CoroutineScope.() -> Unit
    )
    // Re-keyed on dialogRequested, so each change to the view model's request value re-runs the
    // effect that copies it into the local showDialog flag.
    LaunchedEffect(
        dialogRequested.value,
        block = SyncDialogEffect(showDialog, dialogRequested, null) as suspend CoroutineScope.() -> Unit
    )

    // The main action sheet is present only while a contact is selected; dismissing it goes to the
    // caller, who is expected to clear the selection.
    if (selectedContact.value != null) {
        BottomSheet(false, { onMainActionsDismiss() }) {
            ContactActionsSheetContent(
                selectedContact, hasOverlayPermission, navController, countryIso, detailsState,
                secondNumberAvailable, showSecondNumberSheet,
            ).invoke(currentComposer, 0)
        }
    }

    // The details sheet is driven only by detailsState: the action sheet content fills it, and
    // dismissing the sheet sets it back to null.
    if (detailsState.value != null) {
        BottomSheet(false, { detailsState.value = null }) {
            ContactDetailsContent(detailsState, viewModel, searchViewModel, 1).invoke(currentComposer, 0)
        }
    }

    // The second-number sheet also requires a selected contact, which backs the non-null assertion
    // below in this composition.
    if (showSecondNumberSheet.value && selectedContact.value != null) {
        SecondNumberSheet(
            { showSecondNumberSheet.value = false },
            myNumbers.value?.numbers ?: emptyList(),
            navController,
            selectedContact.value!!,
            contactsViewModel,
            secondNumberViewModel,
            viewModel,
        )
    }

    // The dialog's visibility is bound to showDialog, which both the sync effect and the dialog
    // content can change.
    ConfirmationDialog(
        title = stringResource(2131821360),
        message = stringResource(2131821247),
        content = {
            ReportDialogContent(loadingState, context, searchViewModel, showDialog, resultState, 1)
                .invoke(currentComposer, 0)
        },
        icon = { ContactActionsSingletons.dialogIcon.invoke(currentComposer, 0) },
        visibleState = showDialog,
    )
}

/**
 * Shows a back row with a title above a rounded card listing the search results, with an error
 * dialog on top.
 */
@Composable
fun SearchScaffold(
    navController: androidx.navigation.NavController,
    innerPadding: PaddingValues,
    userViewModel: UserViewModel,
    query: String,
    page: Int,
    title: String,
    listViewModel: SearchListViewModel,
) {
    val isDark = isDarkTheme()
    val locale = currentLocale()
    // The initial values are an empty list, loading true and no error, so the first frame shows
    // the loading state before any result arrives.
    val results = listViewModel.subcategoryEntitiesState.collectAsState(emptyList())
    val isLoading = listViewModel.loadingState.collectAsState(true)
    val errorMessage = listViewModel.errorState.collectAsState(null)

    // Runs the search once per entry into composition; retry below reuses the same query, page and
    // locale.
    LaunchedEffect(Unit) {
        launchUserSearch(userViewModel, query, page, listViewModel, locale)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDark) MaterialTheme.colorScheme.background else LightBackground)
                .padding(innerPadding)
        ) {
            val edgePadding = 16.dp
            Row(
                modifier = Modifier
                    .padding(edgePadding)
                    .clickable(onClick = NavigateBackAction(navController, 7)::invoke),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val tint = Color.White
                Icon(
                    imageVector = f7.b_2.r(),
                    contentDescription = "Back Icon",
                    modifier = Modifier.size(20.dp),
                    tint = tint,
                )
                TitleText(color = tint, text = title)
            }
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .clipWithShape(RoundedCornerShape(topStart = edgePadding, topEnd = edgePadding)),
                color = if (isDarkTheme()) DarkCard else MaterialTheme.colorScheme.surface,
                shadowElevation = 4.dp,
            ) {
                SearchListContent(results, navController, isLoading, 2).invoke(currentComposer, 0)
            }
        }
        // Visible only for a non-empty error message; a null error becomes an empty message and
        // keeps the dialog hidden.
        ComposeHelpers.ErrorDialog(
            message = errorMessage.value ?: "",
            onRetry = { launchUserSearch(userViewModel, query, page, listViewModel, locale) },
            onDismiss = ListAction(listViewModel, 3)::invoke,
            visible = errorMessage.value?.isNotEmpty() == true,
        )
    }
}

/**
 * A section heading at 20sp with bold weight, inset 8dp from the start edge.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        style = MaterialTheme.typography.headlineSmall.copy(fontSize = 20.sp, fontWeight = a1.y_2.Bold),
    )
}

/**
 * Lays out brand, optional number and close button across the full width, pushed apart by
 * SpaceBetween.
 */
@Composable
fun OverlayHeader(
    rtl: Boolean,
    closeOverlay: () -> Unit,
    phoneNumber: String? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val layoutDirection = LayoutDirection.Ltr
        // The brand block follows rtl, while the row around it keeps the inherited direction.
        CompositionLocalProvider(LocalLayoutDirection provides if (rtl) LayoutDirection.Rtl else layoutDirection) {
            AppBrandHeader(isRtl = rtl)
        }
        if (phoneNumber != null) {
            // The number always reads left to right
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                NumberTextContent(phoneNumber, 18).invoke(currentComposer, 0)
            }
        }
        // The close button only calls closeOverlay; any hiding happens in the caller.
        IconButton(onClick = { closeOverlay() }) {
            OverlaySingletons.closeIcon.invoke(currentComposer, 0)
        }
    }
}

/**
 * Opens a bottom sheet offering six drawable ids in this fixed order; the content receives
 * onDismiss to close the sheet after a choice.
 */
@Composable
fun IconPicker(
    navController: androidx.navigation.NavController,
    onDismiss: () -> Unit,
) {
    val isDark = isDarkTheme()
    val icons = listOf(2131231099, 2131231090, 2131231103, 2131231094, 2131231086, 2131231007)
    BottomSheet(false, onDismiss) {
        IconPickerContent(onDismiss, isDark, navController, icons, 3).invoke(currentComposer, 0)
    }
}

/**
 * Clips drawing to the shape through a graphics layer, so anything drawn outside it, such as a
 * square image under CircleShape, is cut off.
 */
fun Modifier.clipWithShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/** The packed [color] lightened: a fifth of the way towards white (the widgets' background next to their theme). */
fun lightenColor(color: Long): Long =
    androidx.compose.ui.graphics.lerp(Color(color.toULong()), Color.White, 0.2f).value.toLong()
