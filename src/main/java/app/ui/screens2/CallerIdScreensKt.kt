/*
 * Compose screens and helpers for a caller ID app. The settings screen loads five on/off
 * preferences into remembered state and hands them, with a theme- and language-picked image, to
 * the shared caller ID content inside the activity host. The feature dialog picks a help file
 * variant the same way, and the help screen has the user choose one of several questions, with
 * free text for the last, before opening a dialog. Shared helpers turn LiveData into Compose
 * state, make a click modifier switchable by a bit flag, and open WhatsApp or WhatsApp Business
 * with a prefilled message.
 */
@file:JvmName("CallerIdScreensKt")

package app.ui.screens2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.ActivityHost
import app.callerid.ui3.CallerIdContent
import app.ui.theme.AppColors as ColorTheme
import app.ui.numbers.UserViewModel
import app.helpcenter2.HelpAndSupportItemContent
import com.gartenia.callerid.R
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import java.lang.reflect.Modifier as ReflectModifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Works out the header image from language and theme, then wraps each caller ID preference in
 * remembered state that the content composable can read and toggle.
 */
@Composable
fun SettingsScreen(navController: NavController, innerPadding: PaddingValues, viewModel: UserViewModel) {
    val context = LocalContext.current
    val isDark = CallerIdScreensKtHelpers.isDarkTheme()
    val isArabic = CallerIdScreensKtHelpers.currentLocale()?.language == "ar"
    // Arabic takes priority and theme picks the on or off variant, so Arabic in dark theme gives
    // arabic_caller_id_on and any other language in light theme gives right_aligned_caller_id_off.
    val imageRes: Int = when {
        isArabic -> {
            if (isDark) R.drawable.arabic_caller_id_on else R.drawable.arabic_caller_id_off
        }
        isDark -> R.drawable.right_aligned_caller_id_on
        else -> R.drawable.right_aligned_caller_id_off
    }
    val preferences = viewModel.userRepository
    // Each preference is read only on first composition because of remember, and a missing key
    // counts as enabled; a later change in storage is not seen until this screen leaves
    // composition and comes back.
    val callerIdEnabled = remember { mutableStateOf(value = preferences.preferences.getBoolean("caller_id_enabled", true)) }
    val incomingCallEnabled = remember { mutableStateOf(value = preferences.preferences.getBoolean("caller_id_inc_call_enabled", true)) }
    val outgoingCallEnabled = remember { mutableStateOf(value = preferences.preferences.getBoolean("caller_id_out_call_enabled", true)) }
    val showAfterCallEnabled = remember { mutableStateOf(value = preferences.preferences.getBoolean("caller_id_show_after_call_enabled", true)) }
    val closeOverlayAfterClick = remember { mutableStateOf(value = preferences.preferences.getBoolean("close_overlay_after_click", true)) }
    rememberCoroutineScope()
    // All five states are passed as MutableState objects rather than values, so toggles made
    // inside the content update the same state this screen created.
    ActivityHost(navController, innerPadding, 2131820672) {
        CallerIdContent(imageRes, viewModel, context, callerIdEnabled, incomingCallEnabled, outgoingCallEnabled, showAfterCallEnabled, closeOverlayAfterClick)
    }
}

/**
 * Chooses one of four files on the feature by language and theme and shows it in a sheet; a null
 * next or previous label is passed on as an empty string.
 */
@Composable
fun FeatureDialog(
    feature: HelpAndSupportFeature,
    onDismiss: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNextFeature: () -> Unit,
    onPreviousFeature: () -> Unit,
    nextText: String?,
    previousText: String?,
    position: Int,
) {
    val isDark = CallerIdScreensKtHelpers.isDarkTheme()
    // Only the language is compared, so any Arabic locale matches, such as "ar_EG".
    val isArabic = CallerIdScreensKtHelpers.currentLocale()?.language == "ar"
    // Arabic light gives ar_file, Arabic dark gives ar_dark_file, any other language in dark gives
    // dark_file, otherwise file.
    val dynamicContent = if (isArabic) if (isDark) feature.ar_dark_file else feature.ar_file else if (isDark) feature.dark_file else feature.file
    PhoneNumberSheet(false, onDismiss) {
        HelpAndSupportItemContent(isArabic, feature, isDark, dynamicContent, onNavigateToSettings, position, nextText ?: "", onNextFeature, previousText ?: "", onPreviousFeature)
    }
}

/**
 * A full-width clickable row with the label centred and the icon before it, or after it when
 * trailingIcon is true; the icon has no content description, so the label is what accessibility
 * services read.
 */
@Composable
@JvmName("IconLabelButton")
fun IconLabelButton(
    icon: ImageVector,
    trailingIcon: Boolean = false,
    label: String,
    onClick: () -> Unit,
    iconTint: Color = MaterialTheme.colorScheme.onBackground,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    iconSize: Dp = 24.dp,
    fontSize: TextUnit = 14.sp,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Exactly one of this block and the trailing block runs, so the 4 dp spacer always sits
        // between icon and label.
        if (!trailingIcon) {
            Icon(
                imageVector = icon,
                contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = label, color = textColor,
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = fontSize)
        )
        if (trailingIcon) {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                imageVector = icon,
                contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint
            )
        }
    }
}

/**
 * Draws maxRating icons, filling those whose 1-based index is at most rating; rating 3 of 5 gives
 * three filled and two outlined stars, a rating above the maximum fills all, a rating of zero or
 * less fills none, and a maximum below 1 draws nothing.
 */
@Composable
fun RatingStars(rating: Int, maxRating: Int = 5) {
    Row {
        for (star in 1..maxRating) {
            Icon(
                imageVector =
                if (star <= rating) FilledStarIcon else OutlinedStarIcon, contentDescription = "Rating star icon",
                tint = if (star <= rating) ColorTheme.starColor else Color.Gray
            )
        }
    }
}

/**
 * Keeps one ExoPlayer per composition lifetime, prepares it for the current path, and shows it
 * through a PlayerView.
 */
@Composable
fun VideoPlayer(videoPath: String, context: Context, autoPlay: Boolean = false, looping: Boolean = true) {
    // remember has no keys, so a later videoPath or context reuses this same player rather than
    // building a new one.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }
    // Keyed on the path, so a new path reruns setup on the existing player and cancels a setup
    // still running for the old path.
    LaunchedEffect(videoPath) {
        setUpVideoPlayer(videoPath, context, player, autoPlay)
    }
    // Keyed on Unit, so the release runs only once, when the player leaves composition; the player
    // must not be used after that.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = { PlayerView(it).apply { this.player = player } },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Lets the user pick one help question and, for the last one, type a custom question, then confirm
 * to open a dialog that receives the view models, navigation, pager state and the dialog flag.
 */
@Composable
fun HelpScreenContent(
    innerPadding: PaddingValues,
    navController: NavController,
    viewModel: UserViewModel,
    searchViewModel: SearchViewModel,
    voiceViewModel: VoiceViewModel,
    appPrefs: SecondNumberViewModel,
    pagerState: PagerState,
) {
    // Null means nothing is chosen yet, which keeps the confirm button disabled.
    val selectedQuestion = remember { mutableStateOf<String?>(null) }
    val otherQuestion = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }
    val userState = viewModel.getUserLiveData().observeLiveDataAsState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(innerPadding).padding(14.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = { navController.popBackStack() }) {
                HelpCloseIcon()
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            Text(
                stringResource(2131821394), Modifier.fillMaxWidth().padding(8.dp),
                fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
            Text(
                stringResource(2131821307), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.Gray, fontSize = 14.sp, textAlign = TextAlign.Center
            )
            Column(Modifier.padding(vertical = 16.dp)) {
                val questions = listOf(
                    stringResource(2131821378), stringResource(2131821214), stringResource(2131820606),
                    stringResource(2131821285), stringResource(2131820604), stringResource(2131821130),
                    stringResource(2131820602)
                )
                // Selection compares question text, so two questions with equal text would show as
                // selected together.
                for (question in questions) {
                    Row(
                        Modifier.padding(vertical = 12.dp).clickable { selectedQuestion.value = question },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = selectedQuestion.value == question,
                            onClick = { selectedQuestion.value = question },
                            modifier = Modifier.size(15.dp),
                            colors = RadioButtonDefaults.colors(selectedColor = ColorTheme.Primary)
                        )
                        Text(question, Modifier.padding(start = 8.dp))
                    }
                    // The last question takes a free-text answer
                    if (question == stringResource(2131820602) && selectedQuestion.value == question) {
                        // The field enters composition only while the last question is selected,
                        // so this effect runs each time that question is chosen: it scrolls to the
                        // bottom, then focuses the field, after composition has attached the focus
                        // requester.
                        LaunchedEffect(Unit) {
                            scrollState.animateScrollTo(scrollState.maxValue)
                            focusRequester.requestFocus()
                        }
                        TextField(
                            value = otherQuestion.value,
                            onValueChange = { otherQuestion.value = it },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                                .dashedBorder(8.dp, Color.LightGray)
                                .focusRequester(focusRequester),
                            textStyle = MaterialTheme.typography.bodyMedium,
                            placeholder = { OtherQuestionPlaceholder() },
                            maxLines = Int.MAX_VALUE,
                            minLines = 2,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                cursorColor = MaterialTheme.colorScheme.onBackground
                            )
                        )
                    }
                }
            }
            // Only opens the dialog; the chosen question and free text are not passed to it here.
            ButtonComponent(
                text = stringResource(2131820750),
                onClick = { showDialog.value = true },
                color = ColorTheme.Primary,
                enabled = selectedQuestion.value != null
            )
            // Adds scroll range below the button so the bottom content can scroll higher up the
            // screen.
            Spacer(modifier = Modifier.height(300.dp))
        }
    }
    // The dialog gets showDialog both as its visibility switch and inside its content, so either
    // side can close it.
    DialogComponent(
        title = stringResource(2131820576),
        message = stringResource(2131820751),
        messageColor = Color.Gray,
        content = {
            HelpDialogContent(userState, searchViewModel, viewModel, navController, voiceViewModel, appPrefs, scope, pagerState, showDialog)
        },
        icon = { HelpDialogIcon() },
        showDialog = showDialog
    )
}

/**
 * Enables the click only when the bit with value 8 in defaults is clear: 0 or 4 gives a clickable
 * modifier, while 8 or 12 gives a disabled one.
 */
fun Modifier.clickableSingle(
    onClick: () -> Unit,
    defaults: Int,
): Modifier {
    val enabled = (defaults and 8) == 0
    return composed { Modifier.clickable(enabled = enabled, onClick = onClick) }
}

/**
 * Uses the LiveData's current value as the initial value, so the state is null until a value has
 * been set.
 */
@Composable
fun <T> LiveData<T>.observeLiveDataAsState(): MutableState<T?> = observeLiveDataAsState(value)

/**
 * Mirrors a LiveData into a Compose state that follows the current lifecycle owner.
 */
@Composable
fun <R, T : R> LiveData<T>.observeLiveDataAsState(initial: R): MutableState<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The starting value is taken once, and only when the LiveData already holds a value;
    // otherwise the given initial is used.
    val state = remember {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as T else initial)
    }
    // Re-subscribes when the LiveData or lifecycle owner changes and removes the observer on
    // dispose; LiveData sends the latest value to an observer when its owner becomes active.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/**
 * Builds a click-to-chat URI for the given number with the prefix and text joined by a space, then
 * starts a chooser limited to the WhatsApp apps that are installed.
 */
fun shareViaWhatsApp(context: Context, preStringResource: String, text: String?, numberWithCountryDialingCode: String) {
    val message = "$preStringResource $text"
    // Uri.encode escapes spaces, ampersands and other reserved characters so the message stays one
    // query parameter.
    val uri = Uri.parse("https://wa.me/$numberWithCountryDialingCode?text=${Uri.encode(message)}")
    val whatsApp1 = Intent("android.intent.action.VIEW")
    whatsApp1.setPackage("com.whatsapp")
    whatsApp1.setData(uri)
    val whatsApp2 = Intent("android.intent.action.VIEW")
    whatsApp2.setPackage("com.whatsapp.w4b")
    whatsApp2.setData(uri)
    val pm = context.packageManager
    val other = mutableListOf<Intent>()
    // getPackageInfo throws NameNotFoundException when the package is not visible, which is how
    // each app's presence is checked; that case is simply skipped.
    try {
        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        other.add(whatsApp1)
    } catch (e: PackageManager.NameNotFoundException) {
    }
    try {
        pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
        other.add(whatsApp2)
    } catch (e: PackageManager.NameNotFoundException) {
    }
    when {
        other.isNotEmpty() -> {
            // The first installed app becomes the chooser target and any rest become initial
            // intents: with both installed, WhatsApp is the target and Business the extra; with
            // only Business, it is the target and the extra array is empty.
            val shareRoot = Intent.createChooser(other.removeAt(0), "WhatsApp or WhatsApp Business ???")
            shareRoot.putExtra(Intent.EXTRA_INITIAL_INTENTS, other.toTypedArray())
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only then.
            if (context !is Activity) {
                shareRoot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(shareRoot)
        }
        else -> {
            // Reached only when neither package was found, so nothing is started.
            Toast.makeText(context, "Neither WhatsApp nor WhatsApp Business is installed", Toast.LENGTH_SHORT).show()
        }
    }
}

