/*
 * Builds the Compose UI for the caller ID home page, the second-number dashboard and the calls log
 * page, plus shared pieces such as the call-log row, the cost grid, buttons and headers. Each
 * screen collects view model flows or live data as state. LaunchedEffects keyed on the current
 * selection call private helpers that send the user's id, api key, device id and locale language,
 * using 0 or "" for missing values. Results come back through the same collected state, so a new
 * selection recomposes the page with fresh data. On the dashboard, tapping the country row opens
 * the picker, a pick sets the selected country, and that change restarts the cost request; on the
 * home page the categories reload whenever the selected country changes.
 */
package app.callerid.ui

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.sharp.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import app.ui.common.observeAsState
import app.ui.common.isAppInDarkTheme
import app.ui.common.currentLocale
import app.ui.screens.ComposeHelpers
import app.keypad.getDisplayCountry2
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse
import unnamed.UserResponse
import app.callerid.common.CommonComponents
import category.CategoriesResponse as CountriesResponse
import category.Category as CountryGroup
import com.gartenia.callerid.data.ResourceSuccess as Success
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.lorvitec.data.loadCategoriesCoroutine
import app.secondnumber.LoadMyNumbersAction
import app.ui.theme.AppColors
import app.callerid.contact2.CallLogGroup
import app.callerid.ui2.CallDetailsContent
import app.callerid.ui2.MessageSendCoroutine
import app.callerid.ui2.CallLogRowContent
import app.lorvitec.data.LorviTecViewModel
import app.repository.CategoriesViewModel
import app.secondnumber.SecondNumberViewModel
import app.call.VoiceViewModel
import app.call.CallState2
import app.ui.numbers.UserViewModel
import app.phone.PhoneNumberHelper
import app.keypad.formatNational
import app.ui.common.TitleText
import java.util.Locale
import android.content.Context
import android.os.Build
import com.gartenia.callerid.model.secondnumber.Number

/**
 * Composable helpers for the caller ID screens.
 */
object CallerIdComposablesKt {

    val NO_FLAGS: Int = 0

    /**
     * Home page: the title and the selected country's flag sit above the business categories
     * loaded for that country. Tapping the flag opens a country picker, and a non-empty error from
     * the categories view model shows a retry dialog.
     */
    @Composable
    fun HomeScreen(
        navController: NavHostController,
        innerPadding: PaddingValues,
        userViewModel: UserViewModel,
        lorviTecViewModel: LorviTecViewModel
    ) {
        // The selected country is kept with rememberSaveable and starts at the Kuwait entry with
        // code "+965"; every later value comes from the picker below.
        @Suppress("UNCHECKED_CAST")
        val selectedCountry = rememberSaveable(
            init = { mutableStateOf(BusinessCountry("Kuwait", "+965", "kw", "kw")) }
        ) as MutableState<BusinessCountry>
        // Plain remember: the picker's open flag is not saved, so the picker starts closed again
        // whenever this state is recreated.
        val showCountrySheet = remember { mutableStateOf(false) }
        val isDark = isAppInDarkTheme()
        val locale = currentLocale()
        // The three flows are read with the starting values empty list, true and null. Before the
        // first emission the page therefore shows the loading state with no categories and no
        // error dialog.
        val categories = lorviTecViewModel.categories.collectAsState(emptyList())
        val isLoading = lorviTecViewModel.loading.collectAsState(true)
        val errorMessage = lorviTecViewModel.error.collectAsState(null)

        // Keyed on the country value, this runs once on first composition and again after each
        // change, so the categories shown always belong to the country whose flag is on screen.
        LaunchedEffect(selectedCountry.value) {
            updateUserCountry(userViewModel, selectedCountry, lorviTecViewModel, locale)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // In dark theme the backdrop follows the theme background; otherwise it is the primary
            // app color behind the white title.
            val backgroundColor = if (isDark) MaterialTheme.colorScheme.background else AppColors.Primary
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor, RectangleShape)
                    .padding(innerPadding)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(color = Color.White, text = stringResource(2131820631))
                    // The flag needs only the selected country's image name, so the other Country
                    // fields are left empty.
                    val country = Country("", "", selectedCountry.value.imgName, "")
                    CommonComponents.CountryFlag(country = country, onClick = { showCountrySheet.value = true })
                }
                val surfaceColor = if (isAppInDarkTheme()) {
                    AppColors.SurfaceDark
                } else {
                    MaterialTheme.colorScheme.surface
                }
                // The rounded top corners let the backdrop color show above the categories card.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    color = surfaceColor,
                    shadowElevation = 4.dp
                ) {
                    CommonComponents.BusinessCategories(
                        categories.value,
                        navController,
                        selectedCountry.value,
                        isLoading.value
                    )
                }
            }
        }
        // The picker is composed only while the flag is set. Its dismiss callback clears the flag,
        // and its selection callback is handed both the country state and the flag state.
        if (showCountrySheet.value) {
            @Suppress("UNCHECKED_CAST")
            BusinessCountrySheets.BusinessCountryPicker(
                onDismiss = { showCountrySheet.value = false },
                onCountrySelected = CallerIdStateLambda(
                    selectedCountry as MutableState<Any?>,
                    showCountrySheet as MutableState<Any?>,
                    0
                )
            )
        }
        // The dialog is always composed but is visible only for a non-empty message; a null error
        // is passed as "" and keeps it hidden. Retry calls updateUserCountry directly, because the
        // country value has not changed and the keyed effect would not restart. Dismiss sets the
        // view model's error back to null.
        ComposeHelpers.ErrorDialog(
            message = errorMessage.value ?: "",
            onRetry = { updateUserCountry(userViewModel, selectedCountry, lorviTecViewModel, locale) },
            onDismiss = { lorviTecViewModel.error.value = null },
            visible = !errorMessage.value.isNullOrEmpty()
        )
    }

    /**
     * One calls-log row. Collapsed, it shows the status icon, the formatted number, a recording
     * mark, the time, and a blocked or no-points note. Expanded, it adds a border, swaps the time
     * for a contact button and shows CallDetailsContent with every action wired to the callbacks.
     * A null log still renders, with empty status text and the fallback icon.
     */
    @Composable
    fun CallLogItem(
        log: CallLog?,
        isDarkTheme: Boolean,
        isExpanded: Boolean,
        showVoiceAction: Boolean,
        onPhoneClicked: () -> Unit,
        onMessageClicked: () -> Unit,
        onVoiceClicked: () -> Unit,
        onShareClicked: () -> Unit,
        onDeleteClicked: () -> Unit,
        onContactClicked: () -> Unit,
        onClick: () -> Unit
    ) {
        val locale = currentLocale()
        val context = LocalContext.current

        // Branch order matters: direction-and-status pairs are tried first, then single statuses,
        // then block_id, and otherwise the raw status text. For example, an inbound "rejected"
        // call skips the first four branches and gets the rejected string, and a blocked
        // "answered" call gets the answered string, not the blocked one.
        val callStatus = when {
            log?.direction == "inbound" && log?.status == "answered" -> stringResource(2131820923)
            log?.direction == "outbound" && log?.status == "answered" -> stringResource(2131821168)
            log?.direction == "inbound" && log?.status == "unanswered" -> stringResource(2131821074)
            log?.direction == "outbound" && log?.status == "unanswered" -> stringResource(2131821075)
            log?.status == "rejected" -> stringResource(2131821240)
            log?.status == "busy" -> stringResource(2131820639)
            log?.status == "cancelled" -> stringResource(2131820676)
            log?.status == "no_balance" -> stringResource(2131821126)
            log?.block_id != null -> stringResource(2131820627)
            else -> log?.status ?: ""
        }

        // Status wins over direction here. "busy" and "cancelled" use the same drawable as the
        // fallback, and only other statuses fall through to the inbound or outbound icon.
        val statusIcon: Painter = when {
            log?.status == "rejected" -> painterResource(2131231072)
            log?.status == "busy" -> painterResource(2131231070)
            log?.status == "cancelled" -> painterResource(2131231070)
            log?.direction == "inbound" -> painterResource(2131231069)
            log?.direction == "outbound" -> painterResource(2131231071)
            else -> painterResource(2131231070)
        }

        val textColor = if (isDarkTheme) AppColors.TextOnLight else AppColors.TextOnDark
        // The stored number is prefixed with "+" before parsing. "US" is passed as the default
        // region, and it is also the formatting fallback when no region code comes back.
        val regionCode = PhoneNumberHelper.getRegionCode("+" + log?.contact_number, "US")
        val phoneNumber = formatNational("+" + log?.contact_number, regionCode ?: "US")
        // Both names are built so the Country carries English and Arabic labels. The Arabic one is
        // displayed only when the locale language is "ar"; any other locale, or a null one, gets
        // English.
        val countryNameAr = getDisplayCountry2(regionCode ?: "", "ar")
        val countryNameEn = getDisplayCountry2(regionCode ?: "", "en")
        val country = Country(countryNameEn, countryNameAr, regionCode, "")
        val countryName = if (locale?.language == "ar") country.nameAr else country.nameEn

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, if (isExpanded) Color.LightGray else Color.Transparent, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = remember(log) { { onClick() } })
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AnimatedVisibility(
                    visible = !isExpanded,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Icon(painter = statusIcon, contentDescription = null, tint = Color.Unspecified)
                }
                // Forcing left-to-right keeps the "+" and the digit groups in order when the app
                // runs in a right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Text(text = phoneNumber, modifier = Modifier.padding(horizontal = 8.dp))
                }
                if (log != null) {
                    val recordingUrl = log.recording_url
                    // The recording mark appears only while collapsed, and only for a URL that is
                    // non-null and non-empty; an empty string counts as no recording.
                    if (recordingUrl != null && recordingUrl.isNotEmpty() && !isExpanded) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(imageVector = ic.J_2.F(), contentDescription = "Recorded", tint = Color.Gray)
                    }
                }
                // The weighted spacer pushes the time, or the contact button, to the far edge of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                if (!isExpanded) {
                    // A missing created_at is formatted from an empty string.
                    val createdAt = log?.created_at ?: ""
                    Text(
                        text = DateFormats.formatTime(createdAt, locale),
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                } else {
                    // Expanded rows replace the time with a round person button that calls
                    // onContactClicked. Its background is TextOnDark at 10% alpha in dark theme
                    // and fully opaque in light theme.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(AppColors.TextOnDark.copy(alpha = if (isDarkTheme) 0.1f else 1.0f))
                            .align(Alignment.CenterVertically)
                            .clickable { onContactClicked() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(imageVector = ec.a_2.v(), contentDescription = "Person", tint = Color.White)
                    }
                }
            }
            // At most one note shows: the blocked note wins over the no-points note, and neither
            // shows while the row is expanded.
            if (!isExpanded && log?.block_id != null) {
                Text(
                    text = stringResource(2131821150),
                    modifier = Modifier.padding(vertical = 6.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = AppColors.Alert,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500)
                    )
                )
            } else if (!isExpanded && log?.status == "no points") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131230835),
                        contentDescription = "Call Details",
                        modifier = Modifier.size(16.dp),
                        tint = Color.Red
                    )
                    Text(
                        text = stringResource(2131820649),
                        modifier = Modifier.padding(start = 6.dp, top = 6.dp, bottom = 6.dp),
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = Color.Red,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                }
            }
            // The details get the resolved country name, the locale (the device default when
            // none), the text color as its packed value in a Long, the formatted number, the icon,
            // the status text and every action callback. The content is built and then invoked
            // inside this animated scope.
            AnimatedVisibility(
                visible = isExpanded,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                CallDetailsContent(
                    log, countryName, locale ?: Locale.getDefault(), textColor.value.toLong(), phoneNumber, country, statusIcon, context,
                    callStatus, isDarkTheme, onPhoneClicked, onMessageClicked, showVoiceAction,
                    onVoiceClicked, onShareClicked, onDeleteClicked
                )(this, currentComposer, 0)
            }
        }
        // The divider follows the row only while collapsed; an expanded row is set apart by its
        // border alone.
        if (!isExpanded) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = (if (isDarkTheme) AppColors.TextOnDark else AppColors.TextOnLight).copy(alpha = 0.1f)
            )
        }
    }

    /**
     * Shows the header, title, body, content and footer in that order, animated in and out with
     * visible. The default state starts false and nothing here sets it, so a caller must pass its
     * own state for the dialog to appear.
     */
    @Composable
    fun ConfirmationDialog(
        title: String,
        body: String,
        color: Color = MaterialTheme.colorScheme.onBackground,
        content: @Composable () -> Unit,
        header: @Composable () -> Unit = {},
        footer: @Composable () -> Unit = {},
        visible: MutableState<Boolean> = remember { mutableStateOf(false) }
    ) {
        AnimatedVisibility(visible = visible.value) {
            Column {
                header()
                Text(text = title, color = color, style = MaterialTheme.typography.titleMedium)
                Text(text = body, color = color)
                content()
                footer()
            }
        }
    }

    /**
     * Pricing section: intro texts, a tappable row with the selected country (fallback text when
     * there is none), and a two-column grid of the four costs. Tapping the row only sets
     * isBottomSheetVisible to true; the caller shows the picker.
     */
    @Composable
    fun CallCostsSheet(
        response: NumberCostsResponse?,
        isBottomSheetVisible: MutableState<Boolean>,
        country: Country?
    ) {
        val locale = currentLocale()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            val isDark = isAppInDarkTheme()
            // A cost shows as 0 unless the response holds a positive value. A missing response, a
            // null field, 0 or a negative number all become 0, while 12 stays 12.
            val inboundCallCost = if ((response?.inbound_call_cost ?: 0) > 0) response?.inbound_call_cost else 0
            val outboundCallCost = if ((response?.outbound_call_cost ?: 0) > 0) response?.outbound_call_cost else 0
            val inboundSmsCost = if ((response?.inbound_sms_cost ?: 0) > 0) response?.inbound_sms_cost else 0
            val outboundSmsCost = if ((response?.outbound_sms_cost ?: 0) > 0) response?.outbound_sms_cost else 0
            // The order sets the grid: once NumberCostsList splits the list into pairs, the two
            // call costs fill the first row and the two SMS costs the second. The call entries
            // share one unit string and the SMS entries another.
            val costs = listOf(
                Triple(stringResource(2131820928), inboundCallCost, stringResource(2131821183)),
                Triple(stringResource(2131821170), outboundCallCost, stringResource(2131821183)),
                Triple(stringResource(2131820929), inboundSmsCost, stringResource(2131821182)),
                Triple(stringResource(2131821172), outboundSmsCost, stringResource(2131821182))
            )
            val textColor = if (isDark) AppColors.TextOnDark else AppColors.TextOnLight
            Text(text = stringResource(2131820720), style = MaterialTheme.typography.titleMedium)
            Text(
                text = stringResource(2131820719),
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                color = textColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(2131821370),
                modifier = Modifier.padding(bottom = 8.dp),
                color = textColor,
                fontWeight = FontWeight(600),
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { isBottomSheetVisible.value = true }
                    .background(if (isDark) AppColors.CardDark else AppColors.CardLight, RectangleShape)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CommonComponents.CountryFlag(country = country)
                    // The Arabic name is used only for locale language "ar". A null country gives
                    // a null name, which falls back to the string resource below.
                    val countryName = if (locale?.language == "ar") country?.nameAr else country?.nameEn
                    Text(
                        text = countryName ?: stringResource(2131821288),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Icon(imageVector = ic.J_2.A(), contentDescription = "Forward")
            }
            Spacer(modifier = Modifier.height(16.dp))
            NumberCostsList(costs, isDark)
        }
    }

    /**
     * Day header for a group of call logs. Dark theme uses TextOnLight and light theme uses
     * TextOnDark, the same mapping CallLogItem uses for its text color.
     */
    @Composable
    fun DateHeader(date: String, isDark: Boolean) {
        Text(
            text = date,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDark) AppColors.TextOnLight else AppColors.TextOnDark,
                fontSize = 12.sp,
                fontWeight = FontWeight(700)
            )
        )
    }

    /**
     * Calls log page for the selected second number. It collects the calls, the loading flag, the
     * numbers, and the call and session state, then groups the calls by day into a lazy list with
     * one header per day. In place of the list it can show a recording's details, a spinner or an
     * empty message.
     */
    @Composable
    fun CallsLogContent(
        secondNumberViewModel: SecondNumberViewModel,
        userViewModel: UserViewModel,
        currentVoiceUrl: MutableState<String?>,
        solvidorViewModel: VoiceViewModel,
        navController: NavHostController,
        showFilterBottomSheet: MutableState<Boolean>,
        confirmMessageAction: MutableState<(() -> Unit)?>,
        list: List<Any?>
    ) {
        val user = userViewModel.getUserLiveData().observeAsState()
        val callsLog = secondNumberViewModel.contactSaveResult.collectAsState()
        val isLoading = secondNumberViewModel.isLoading.collectAsState()
        secondNumberViewModel.successMessage.collectAsState()
        val points = userViewModel.extraStateFlow.collectAsState()
        val locale = currentLocale()
        val isDark = isAppInDarkTheme()
        val value: CallsLogResponse? = callsLog.value
        // groupBy keeps the order of first appearance, so days follow the order of their first
        // call in the response. For example, calls on Mon, Mon, Sun, Mon give two groups: Mon with
        // three calls and Sun with one. Logs with no created_at all fall under the day formatted
        // from "". A null list leaves groupedCalls null.
        val groupedCalls = value?.calls
            ?.groupBy { log -> DateFormats.formatDay(log?.created_at ?: "", locale) }
            ?.map { (date, calls) -> CallLogGroup(date, calls) }
        val myNumbers = secondNumberViewModel.pendingNumber.collectAsState()
        // Set by fetchCallsLog to the default number; the delete action and the rows read it.
        val selectedNumber = remember { mutableStateOf<Any?>(null) }
        val context = LocalContext.current
        val deviceInfo = AppUtils.getDeviceInfo(context)
        val country = userViewModel.userRepository.getUserCountry()
        val callState = solvidorViewModel.callState.collectAsState()
        val messageResult = secondNumberViewModel.callForwardResult.collectAsState()
        val contacts = secondNumberViewModel.conversation.collectAsState()
        val session = solvidorViewModel.session.collectAsState()
        // The rows read the numbers, the user and whether a call can be placed at once when tapped.
        val numbersState = remember { mutableStateOf<MyNumbersResponse?>(null) }
        val userState = remember { mutableStateOf<UserResponse?>(null) }
        val autoDial = remember { mutableStateOf(false) }
        val playingCall = remember { mutableStateOf<CallLog?>(null) }
        val selectedCallLog = remember { mutableStateOf<CallLog?>(null) }

        val numbers: MyNumbersResponse? = myNumbers.value
        // The default number's calls log is fetched again each time the numbers list changes (the page
        // composes the log anew for another default), and the numbers are fetched again whenever the
        // points balance changes.
        LaunchedEffect(numbers) {
            secondNumberViewModel.fetchCallsLog(userViewModel, selectedNumber)
        }
        LaunchedEffect(points.value) {
            secondNumberViewModel.fetchMyNumbers(user.value, locale)
        }
        // A new calling token, once nothing loads, opens the voice session and calls back the row's
        // call waiting for it (DialCallAction without a session).
        LaunchedEffect(messageResult.value, isLoading.value) {
            // MessageSendCoroutine receives fresh state wrappers around the current result and
            // loading values, so it sees a snapshot of both. The selected log, the number and the
            // user are passed as live states. The effect restarts whenever either key changes.
            MessageSendCoroutine(userViewModel, solvidorViewModel, mutableStateOf(messageResult.value), mutableStateOf(isLoading.value),
                selectedCallLog, selectedNumber as MutableState<Number?>, userState, country, null)(this)
        }

        // Runs after every successful composition and copies the latest numbers, the user and the
        // session's presence into the remembered states the rows read. autoDial is true exactly
        // when a voice session exists.
        SideEffect {
            numbersState.value = numbers
            userState.value = user.value
            autoDial.value = session.value != null
        }
        // A row's recording becomes the one to play.
        LaunchedEffect(playingCall.value) {
            playingCall.value?.let { currentVoiceUrl.value = it.recording_url }
        }

        // A row's recording opens its details with the player in place of the log; back returns.
        val played = playingCall.value
        // An open recording replaces the whole page, even while loading; the spinner shows only
        // when no recording is open.
        if (played != null) {
            app.ui.screens.CallRecordingDetails(played, played.status ?: played.direction.orEmpty(), Color.Gray, locale ?: Locale.getDefault()) {
                playingCall.value = null
            }
        } else if (isLoading.value) {
            CircularProgressIndicator()
        } else {
            Column {
                // The filter button only sets showFilterBottomSheet. The delete button only stores
                // a lambda in confirmMessageAction; the view model's delete runs when the caller
                // invokes that lambda, using the user and the number selected at that moment.
                FilterActionsRow(
                    onFilter = { showFilterBottomSheet.value = true },
                    onDeleteAll = {
                        confirmMessageAction.value = {
                            secondNumberViewModel.deleteAllCalls(user.value, selectedNumber.value)
                        }
                    }
                )
                // A null grouping and an empty one both lead to the empty-state text.
                if ((groupedCalls?.size ?: 0) > 0) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each group adds one header item followed by one item per log. The row
                        // content is built once per group and called with each item's index.
                        groupedCalls?.forEach { group ->
                            item { DateHeader(group.date, isDark) }
                            val callLogs = group.callLogs as List<CallLog?>
                            val row = CallLogRowContent(callLogs, contacts.value, isDark, numbersState, userState, context,
                                navController, autoDial, null, country, secondNumberViewModel, solvidorViewModel, userViewModel,
                                playingCall, selectedNumber as MutableState<Number?>, selectedCallLog)
                            items(callLogs.size) { index -> row(this, index) }
                        }
                    }
                } else {
                    Text(
                        text = stringResource(2131821136),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }

    // Draws the painter inside an empty layout, aligned and scaled as requested.
    @Composable
    fun PainterBox(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1.0f
    ) {
        // Semantics are added only when there is a description, and they mark the node as an
        // image; a null description adds none.
        val semantics = if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
        } else {
            Modifier
        }
        // The layout has no children and takes its minimum constraints, so its size comes only
        // from the modifier. With fillMaxSize the minimum equals the maximum and the box fills its
        // parent; with no size modifier it can measure to zero. clipToBounds keeps a cropping or
        // filling scale from drawing past the box.
        Layout(
            modifier = modifier
                .then(semantics)
                .clipToBounds()
                .paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = null),
            measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
        )
    }

    @JvmStatic
    @Composable
    fun BalanceRow(balance: Int, onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131820615) + ":",
                color = Color.Gray,
                style = MaterialTheme.typography.bodyLarge
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(2131230835), contentDescription = "Balance Icon")
                Text(
                    text = balance.toString(),
                    modifier = Modifier.padding(start = 10.dp),
                    fontWeight = FontWeight(600),
                    style = MaterialTheme.typography.displayMedium
                )
            }
            ActionButton(
                text = stringResource(2131821337),
                onClick = { onClick() },
                color = AppColors.Primary,
                contentColor = Color.White
            )
        }
    }

    /**
     * Wraps a Material button. The height is given in dp as a Float, the width fills the parent
     * unless fillMaxWidth is false, and alpha applies to the container color but not to the text.
     * The 10 dp clip, not the rectangle button shape, gives the visible rounded corners. Icons sit
     * on either side of a column that holds the text and, only when non-empty, a subtitle in the
     * same font size.
     */
    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        color: Color = Color(0xFF2A2A2A),
        alpha: Float = 1.0f,
        contentColor: Color = Color.White,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        fontSize: TextUnit = 14.sp,
        fillMaxWidth: Boolean = true,
        enabled: Boolean = true,
        fontWeight: FontWeight = FontWeight.Medium,
        subtitle: String = "",
        height: Float = 48f
    ) {
        Button(
            onClick = onClick,
            modifier = modifier
                .height(height.dp)
                .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
                .clip(RoundedCornerShape(10.dp)),
            enabled = enabled,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = color.copy(alpha = alpha),
                contentColor = contentColor
            )
        ) {
            leadingIcon?.invoke()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = text, color = contentColor, fontSize = fontSize, fontWeight = fontWeight)
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = contentColor, fontSize = fontSize)
                }
            }
            trailingIcon?.invoke()
        }
    }

    /**
     * Search-bar look-alike: tapping anywhere on the pill, which holds the country flag, a prompt
     * and a search icon, navigates to the "search" route.
     */
    @Composable
    fun CountryHeader(navController: NavHostController, country: Country?) {
        val isDark = isAppInDarkTheme()
        val shape = RoundedCornerShape(35.dp)
        val background = if (isDark) AppColors.SearchBarDark else MaterialTheme.colorScheme.surface
        // Modifier order matters here. The shadow is drawn first, the background and border share
        // the 35 dp pill shape, and clip comes before clickable so the press ripple stays inside
        // the pill. The 1 dp padding sets the background just inside the shadowed bounds.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 14.dp)
                .shadow(15.dp, shape)
                .padding(1.dp)
                .background(background, shape)
                .border(
                    3.5.dp,
                    if (isDark) AppColors.BorderDark else AppColors.TextOnLight.copy(alpha = 0.25f),
                    shape
                )
                .clip(shape)
                .clickable(onClick = remember(navController) { { navController.navigate("search") } })
                .padding(horizontal = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CommonComponents.CountryFlag(country = country)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(2131821277),
                    color = if (isDark) AppColors.TextOnDark else AppColors.TextOnLight,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Sharp.Search,
                    contentDescription = "Search Icon",
                    modifier = Modifier.size(28.dp),
                    tint = if (isDark) AppColors.TextOnDark else AppColors.TextOnLight
                )
            }
        }
    }

    /**
     * Balance and pricing page for second numbers. It loads the user's numbers once and shows the
     * balance from them. It loads call and SMS costs for the selected country every time that
     * country changes. The country list comes from the categories resource and is used only on
     * success.
     */
    @Composable
    fun DashboardScreen(
        navController: NavHostController,
        innerPadding: PaddingValues,
        secondNumberViewModel: SecondNumberViewModel,
        userViewModel: UserViewModel,
        categoriesViewModel: CategoriesViewModel
    ) {
        val user = userViewModel.getUserLiveData().observeAsState()
        val myNumbers = secondNumberViewModel.pendingNumber.collectAsState()
        val numberCosts = secondNumberViewModel.numberDetails.collectAsState()
        val isFetching = secondNumberViewModel.isVerifying.collectAsState()
        val isLoading = secondNumberViewModel.isLoading.collectAsState()
        secondNumberViewModel.successMessage.collectAsState()
        // A spinner replaces the whole content while either flag is set.
        val showLoading = isFetching.value || isLoading.value
        val locale = currentLocale()
        val isDark = isAppInDarkTheme()
        val countriesResource = categoriesViewModel.categories.collectAsState()
        val resource: Resource<*>? = countriesResource.value
        // Any state other than success gives an empty list of groups, and so does a success with
        // null data or null categories.
        val countryGroups: List<CountryGroup?> = if (resource is Success) {
            (resource.data as CountriesResponse?)?.categories ?: emptyList()
        } else {
            emptyList()
        }

        val showCountrySheet = remember { mutableStateOf(false) }
        val searchQuery = remember { mutableStateOf("") }
        // The starting country is the first country of the first group, or null when there are no
        // groups or the first group has none. remember computes this only on first composition, so
        // groups that arrive later do not change it; only a pick does.
        val selectedCountry = remember {
            val firstCountries = if (countryGroups.isNotEmpty()) countryGroups.first()?.countries else null
            mutableStateOf(
                if (firstCountries != null && firstCountries.isNotEmpty()) {
                    countryGroups.first()?.countries?.first()
                } else {
                    null
                }
            )
        }
        val deviceInfo = AppUtils.getDeviceInfo(LocalContext.current)

        // Keyed on Unit, so the numbers are fetched once each time the page enters composition.
        LaunchedEffect(Unit) {
            secondNumberViewModel.fetchMyNumbers(user.value, locale)
        }
        // Also runs for the starting country, even a null one; the iso code is then sent as "".
        LaunchedEffect(selectedCountry.value) {
            secondNumberViewModel.fetchNumberCosts(user.value, selectedCountry.value, deviceInfo, locale)
        }

        if (showLoading) {
            CircularProgressIndicator()
        } else {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                TopAppBar(
                    title = stringResource(2131820615),
                    onBackClick = remember(navController) { { navController.popBackStack() } }
                )
                // The balance reads 0 until the numbers response arrives; the button opens the
                // "Buy2ndNumCoinsScreen" route.
                BalanceRow(
                    balance = myNumbers.value?.balance ?: 0,
                    onClick = remember(navController) { { navController.navigate("Buy2ndNumCoinsScreen") } }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = if (isDark) AppColors.TextOnDark else AppColors.TextOnLight
                )
                CallCostsSheet(numberCosts.value, showCountrySheet, selectedCountry.value)
            }
        }
        // The picker stays composed while showCountrySheet is true. Its selection callback only
        // sets the country, and the sheet receives the flag state itself.
        if (showCountrySheet.value) {
            CommonComponents.CountryPickerSheet(
                showCountrySheet,
                searchQuery,
                countryGroups,
                true,
                onCountrySelected = { country -> selectedCountry.value = country }
            )
        }
    }

    /**
     * chunked(2) splits the list into rows of two: four costs make two rows, and an odd count
     * leaves a last row whose single cell takes the full width through its weight.
     * IntrinsicSize.Max makes both cells in a row as tall as the taller one. SpaceBetween then
     * lines up the cards at the bottom even when one label wraps onto more lines.
     */
    @Composable
    fun NumberCostsList(list: List<Triple<String, Int?, String>>, isDark: Boolean) {
        for (rowItems in list.chunked(2)) {
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                for ((label, cost, unit) in rowItems) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(8.dp)
                            .padding(top = 8.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = label,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.copy(fontSize = 12.sp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Each card is the screen width divided by 2.6, in dp; a 390 dp wide
                        // screen gives 150 dp cards, which leaves room for the cell padding.
                        val cardWidth = (LocalConfiguration.current.screenWidthDp / 2.6).toFloat()
                        Column(
                            modifier = Modifier
                                .width(cardWidth.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(if (isDark) AppColors.CardDark else AppColors.CardLight, RectangleShape)
                                .padding(vertical = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = cost.toString(),
                                color = AppColors.Primary,
                                fontWeight = FontWeight(700),
                                style = MaterialTheme.typography.headlineMedium
                            )
                            Text(
                                text = unit,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits a full-size image backdrop, chosen by theme, that calls onDismissClick when tapped. It
     * then emits a full-size box that centers a rounded, elevated surface holding
     * ContactDialogContent. The contact state starts as an empty Contact (empty lists, empty
     * strings and 0) and is passed to the content along with the current user, onClick and
     * navController.
     */
    @Composable
    fun ContactDialog(
        onClick: () -> Unit,
        userViewModel: UserViewModel,
        navController: NavHostController,
        onDismissClick: () -> Unit
    ) {
        val contact = remember {
            mutableStateOf(Contact(emptyList(), "", "", "", "", emptyList(), "", "", "", "", "", "", 0))
        }
        val isDark = isAppInDarkTheme()
        val user = userViewModel.getUserLiveData().observeAsState()
        Box(
            modifier = Modifier.fillMaxSize().clickable { onDismissClick() },
            contentAlignment = Alignment.Center
        ) {
            PainterBox(
                painter = painterResource(if (isDark) 2131231079 else 2131231080),
                contentDescription = "names image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )
        }
        Box(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.background,
                shadowElevation = 16.dp
            ) {
                CommonComponents.ContactDialogContent(onClick, user.value, contact, navController)
            }
        }
    }

    /**
     * The back button is on the start side, and the title takes the remaining width with its text
     * centered inside it.
     */
    @Composable
    fun TopAppBar(title: String, onBackClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // Invisible placeholder that keeps the title centred.
            IconButton(onClick = {}, modifier = Modifier.alpha(0f), enabled = false) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }

    /**
     * Title on the start side, with filter and delete-all buttons on the end side; both buttons
     * only forward to their callbacks.
     */
    @Composable
    fun FilterActionsRow(onFilter: () -> Unit, onDeleteAll: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131820648),
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight(700))
            )
            Row {
                IconButton(onClick = { onFilter() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
                }
                IconButton(onClick = { onDeleteAll() }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }

    /**
     * Replaces each character whose numeric value is 0 to 9 with the matching ASCII digit and
     * keeps every other character. Arabic-Indic "٣٤" becomes "34". Letters have values of 10 or
     * more and most symbols a negative value, so both fall outside 0..9 and stay as they are. An
     * empty input gives an empty string.
     */
    fun toAsciiDigits(input: String): String = buildString {
        for (ch in input) {
            val digit = Character.getNumericValue(ch)
            append(if (digit in 0..9) '0' + digit else ch)
        }
    }

    /**
     * Loads the categories for the selected country with the user's credentials. The user comes
     * from the live data, or from the repository when the live data is empty; with neither, the
     * function returns without loading. The load is launched in the view model's scope, so this
     * returns at once and the result arrives through the flows that HomeScreen collects.
     */
    fun updateUserCountry(
        userViewModel: UserViewModel,
        selectedCountry: MutableState<BusinessCountry>,
        lorviTecViewModel: LorviTecViewModel,
        locale: Locale?
    ) {
        val user = userViewModel.getUserLiveData().value ?: userViewModel.userRepository.getUserData()
        if (user == null) return
        val countryCode = selectedCountry.value.countryCode
        val response = user as UserResponse
        // Missing user fields are sent as 0 or "", and a null locale is sent as "".
        lorviTecViewModel.viewModelScope.launch { loadCategoriesCoroutine(lorviTecViewModel,
            countryCode,
            response.user_id ?: 0,
            response.api_key ?: "",
            response.device_id ?: "",
            locale?.language ?: ""
        ) }
    }
    /**
     * Device label made of the manufacturer and the model joined by one space; DashboardScreen
     * sends it with cost requests.
     */
    private object AppUtils {
        fun getDeviceInfo(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    // The loads run in the view model's scope: one cancelled with the page would leave its loading flag set,
    // and the screens that share the view model would show only their spinner.
    private fun SecondNumberViewModel.fetchMyNumbers(user: UserResponse?, locale: Locale?) = viewModelScope.launch {
        // LoadMyNumbersAction is built and invoked at once with an empty callback; missing user
        // fields become 0 or "", and device_id fills two of its arguments.
        LoadMyNumbersAction(this@fetchMyNumbers, user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", locale?.language ?: "", user?.device_id ?: "") {}()
    }

    /**
     * Calls fetchPricing directly, with no launch here; the selected country's iso code, or ""
     * when there is none, chooses the prices.
     */
    private fun SecondNumberViewModel.fetchNumberCosts(user: UserResponse?, country: Country?, deviceInfo: String, locale: Locale?) =
        fetchPricing(user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", locale?.language ?: "", deviceInfo, country?.isoCode ?: "")

    /**
     * Reads the user from the live data only. With no default number it returns before touching
     * selectedNumber, so no log is requested. Otherwise the number is stored first, where the rows
     * and the delete action can read it, and the request sends the number's id as text, or null
     * when the id is null.
     */
    private fun SecondNumberViewModel.fetchCallsLog(userViewModel: UserViewModel, selectedNumber: MutableState<Any?>) {
        val user = userViewModel.getUserLiveData().value
        val number = getDefaultNumber(userViewModel) ?: return
        selectedNumber.value = number
        viewModelScope.launch { sendMessage(user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", null, user?.device_id ?: "", null, number.id?.toString(), null) }
    }

    /**
     * Sends the selected number's id, or 0 when no number is selected, along with the user's
     * credentials, where missing fields become 0 or "".
     */
    private fun SecondNumberViewModel.deleteAllCalls(user: UserResponse?, selectedNumber: Any?) =
        setCallForwarding(user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", user?.device_id ?: "", (selectedNumber as Number?)?.id ?: 0, null)

}
