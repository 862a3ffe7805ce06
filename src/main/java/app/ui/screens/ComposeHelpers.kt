/*
 * Collects shared helpers for the app's screens: static functions that open the contacts editor
 * and the dialer, small GlanceModifier and graphicsLayer builders, a float-packing utility, and
 * composables for help features, an animated error banner, second-number cards, message-type
 * badges, section headers and a bottom sheet of numbers. Everything lives in the companion of an
 * abstract class, so callers use ComposeHelpers.X without an instance, and Java sees static
 * methods where @JvmStatic is set. The composables take data and callbacks and hand inner layout
 * to ErrorDialogIconRow, ErrorDialogContent, NumberFeatures, SelectionIndicator,
 * TermsAndPrivacyLinks and BuyNumberSheetContent. Only BuyNumberSheet keeps remembered state: a
 * scroll flag and list state that it shares with its content.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PermMedia
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppBottomSheet
import app.keypad.formatNational as formatPhoneNumber
import app.ui.common.isAppInDarkTheme
import app.ui.theme.AppColors.BadgeDark
import app.ui.theme.AppColors.Primary
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize as glanceFillMaxSize
import androidx.glance.layout.fillMaxWidth as glanceFillWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Has no members of its own; being abstract, it cannot be instantiated, and all helpers are
 * reached through the companion.
 */
abstract class ComposeHelpers {

    companion object {

        @JvmStatic
        fun addToContacts(context: Context, name: String?, number: String?) {
            // ACTION_INSERT on the contacts URI asks a contacts app to open its new-contact
            // editor. The extras use the plain keys name, phone and notes, and a null name or
            // number is stored as a null extra.
            val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI).apply {
                putExtra("name", name)
                putExtra("phone", number)
                putExtra("notes", "Added by Numbrix")
            }
            // Any exception from startActivity, for example when no app handles the insert, is
            // caught and shown as a short toast, so the caller never sees the failure.
            try {
                // Starting an activity from a non-Activity context, such as an application or
                // service context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An
                // Activity context keeps the editor in the caller's task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                // Fallback: show toast if no contacts app
                Toast.makeText(context, "No contacts app available", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun dialNumber(context: Context, phoneNumber: String) {
            // ACTION_DIAL only fills the number into the dialer and leaves placing the call to the
            // user, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            // The number goes into the tel: URI exactly as given, so "123" becomes tel:123.
            intent.data = Uri.parse("tel:$phoneNumber")
            // This is the same non-Activity rule as in addToContacts.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This call has no try block, so any exception from startActivity propagates to the
            // caller.
            context.startActivity(intent)
        }

        @JvmStatic
        @Composable
        fun FeatureBox(
            features: List<HelpAndSupportFeature>,
            isArabic: Boolean,
            onFeatureClicked: (HelpAndSupportFeature, Int) -> Any?
        ) {
            // Each feature becomes one icon row with 12dp of space below it. When isArabic is set,
            // the Arabic title and text are used. A null title becomes an empty string, while the
            // text is passed through as-is and may be null.
            features.forEachIndexed { i, feature ->
                Box(modifier = Modifier.padding(bottom = 12.dp)) {
                    // The click reports the feature together with its list index, and the value
                    // returned by onFeatureClicked is ignored.
                    ErrorDialogIconRow(
                        iconUrl = feature.file, title = if (isArabic) {
                            (feature.ar_title ?: "")
                        } else {
                            (feature.title ?: "")
                        },
                        text = if (isArabic) {
                            feature.ar_text
                        } else {
                            feature.text
                        },
                        iconSize = 50.dp,
                        onClick = {
                            onFeatureClicked(features[i], i)
                        }
                    )
                }
            }
        }

        /**
         * A graphicsLayer is added only when an axis differs from 1, so scale(1f, 1f) returns the
         * bare Modifier with no extra layer. scale(1f, 0.5f) halves the drawn height around the
         * centre, which is the default transform origin.
         */
        fun scale(scaleX: Float, scaleY: Float): Modifier =
            if (scaleX != 1f || scaleY != 1f) Modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY) else Modifier

        /**
         * Gives a square: glanceSize(40.dp) sets the width to 40dp and then the height to 40dp.
         */
        fun glanceSize(size: Dp): GlanceModifier = glanceWidth(size).glanceHeight(size)

        fun glanceWidth(width: Dp): GlanceModifier = GlanceModifier.width(width)

        fun GlanceModifier.glanceHeight(height: Dp): GlanceModifier = this.height(height)

        /**
         * glanceFillWidth is the aliased Glance fillMaxWidth, which keeps it apart from the
         * Compose fillMaxWidth imported into the same file.
         */
        fun GlanceModifier.glanceFillMaxWidth(): GlanceModifier = this.glanceFillWidth()

        /** A widget element over all of its parent's space. */
        fun fillMax(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxSize()

        /** A widget element over its parent's width. */
        fun fillWidth(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxWidth()

        @Composable
        fun ErrorDialog(
            message: String,
            showRetry: Boolean = true,
            onRetry: () -> Unit,
            showDismiss: Boolean = true,
            onDismiss: () -> Unit,
            visible: Boolean = true,
            isError: Boolean = true
        ) {
            // initialOffsetY = { -it } starts the content one full height above its slot, so the
            // banner slides down while fading in. The exit reverses this. When visible is false,
            // the content leaves composition after the exit animation.
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
            ) {
                // The flags are passed positionally, and isError comes first, unlike the parameter
                // order of ErrorDialog.
                ErrorDialogContent(isError, message, showRetry, onRetry, showDismiss, onDismiss)
            }
        }

        /**
         * Puts the raw IEEE bits of x in the upper 32 bits and those of y in the lower 32. For
         * example, x=1f (0x3F800000) and y=2f (0x40000000) give 0x3F80000040000000.
         */
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // The mask is needed because toLong sign-extends. For y=-1f, the raw bits 0xBF800000
            // become 0xFFFFFFFFBF800000, which would overwrite all of x's bits without the mask.
            // Shifting high left by 32 drops x's own sign extension.
            return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        @JvmStatic
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun SecondNumberCard(
            number: Number,
            isSelected: Boolean,
            onChecked: () -> Unit,
            onRemainingDaysClick: (Boolean) -> Unit,
            onSettingsClicked: () -> Unit
        ) {
            // Turns the expiry string into a whole-day count that the remaining-days pill below
            // uses.
            val expiresAt = number.expires_at
            var days: Long? = null
            if (expiresAt != null) {
                try {
                    // Only the yyyy-MM-dd form parses; any other form throws and lands in the
                    // catch.
                    val expiryDate = LocalDate.parse(expiresAt, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    val today = LocalDate.now()
                    // The count is signed: an expiry five days ahead gives 5, the same day gives
                    // 0, and a past date gives a negative number.
                    days = ChronoUnit.DAYS.between(today, expiryDate)
                } catch (e: Exception) {
                    // A parse failure is only printed, and days stays null.
                    println("Error parsing date: ${e.message}")
                }
            }
            // Only a positive count counts as days left. Null, zero and negative values all take
            // the no-days branch below.
            val hasDays = (days ?: 0L) > 0L
            // active and is_general are integer flags, and only the value 1 counts as true.
            val isActive = number.active == 1
            val isGeneral = number.is_general == 1

            // Null number or country-code fields are formatted as empty strings.
            val normalized = formatPhoneNumber(number.number ?: "", number.country_code ?: "")
            // A general number shows a fixed string resource in place of the formatted number.
            // This text appears only when the number has no name.
            val displayNumber = if (number.is_general == 1) stringResource(2131821063) else normalized

            // A selected card gets a Primary tint at 5% alpha, and other cards have no fill.
            val background = if (isSelected) Primary.copy(alpha = 0.05f) else Color.Transparent

            // The outer 12dp padding comes before background, so the rounded fill is inset from
            // the card's edge. The second padding spaces the content inside the fill.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .background(background, RoundedCornerShape(20.dp))
                    .padding(horizontal = 8.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The remaining-days area exists only for non-general numbers. Tapping anywhere in
                // it reports whether the number is active.
                if (!isGeneral) {
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .clickable { onRemainingDaysClick(isActive) }
                    ) {
                        // The filled Primary pill with the day count shows only for a positive
                        // count. An unknown, same-day or past expiry falls to the plain row with
                        // the red icon.
                        if (days != null && hasDays) {
                            Row(
                                modifier = Modifier
                                    .background(Primary, RoundedCornerShape(15.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The day count is the format argument of the string resource.
                                Text(
                                    text = stringResource(2131820577, days),
                                    color = Color.White,
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                )
                                Icon(
                                    imageVector = g6.f_2.m(),
                                    contentDescription = "Arrow forward",
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.White
                                )
                            }
                        } else {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(2131231104),
                                    contentDescription = "Arrow forward",
                                    modifier = Modifier.size(15.dp),
                                    tint = Color.Red
                                )
                                Text(
                                    text = stringResource(2131820922),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                )
                                Icon(
                                    imageVector = g6.f_2.m(),
                                    contentDescription = "Arrow forward",
                                    modifier = Modifier.size(12.dp)
                                )
                            }
                        }
                    }
                }

                // Tapping anywhere in this block calls onChecked, just as the selection indicator
                // does.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .clickable { onChecked() },
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A general number shows a fixed drawable, and any other number shows
                            // its country flag.
                            if (isGeneral) {
                                Image(
                                    painter = painterResource(2131230996),
                                    contentDescription = "Numbrix Icon",
                                    modifier = Modifier.size(25.dp)
                                )
                            } else {
                                val code = number.country_code
                                // The country code fills all four Country fields.
                                AppUtils.CountryFlag(Country(code, code, code, code), 25f, null, androidx.compose.runtime.currentComposer, 0, 4)
                            }

                            // A non-empty name takes the place of the number. A null name or an
                            // empty one shows displayNumber instead.
                            if (!number.name.isNullOrEmpty()) {
                                Text(
                                    text = number.name ?: "",
                                    style = MaterialTheme.typography.titleLarge.copy(
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                )
                            } else {
                                // Phone numbers always read left to right
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                    Text(text = displayNumber)
                                }
                            }
                        }

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (!isGeneral) {
                                // The settings button appears only for non-general numbers.
                                IconButton(onClick = { onSettingsClicked() }) {
                                    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                                }
                            }
                            // The indicator mirrors isSelected and routes its click to the same
                            // onChecked as the card.
                            SelectionIndicator(
                                checked = isSelected,
                                onClick = { onChecked() },
                                size = 26
                            )
                        }
                    }

                    // FlowRow moves feature chips onto further lines when they are wider than the
                    // card.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        NumberFeatures(number, isGeneral)
                    }
                }
            }
        }

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun TermsAndPrivacyText(
            onTermsClicked: () -> Unit,
            onPrivacyClicked: () -> Unit
        ) {
            // FlowRow lets the terms and privacy text wrap onto more lines on narrow screens.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                TermsAndPrivacyLinks(onTermsClicked, onPrivacyClicked)
            }
        }

        @JvmStatic
        @Composable
        fun MessageTypeIcon(
            defaultIcon: Boolean,
            iconUrl: String?
        ) {
            // defaultIcon overrides iconUrl. VOICE, SMS and MMS map to string resources, any other
            // value is shown as raw text, and null shows an empty label.
            val label: String = if (defaultIcon) {
                stringResource(2131821171)
            } else {
                when (iconUrl) {
                    "VOICE" -> stringResource(2131820674)
                    "SMS" -> stringResource(2131821068)
                    "MMS" -> stringResource(2131821115)
                    else -> iconUrl ?: ""
                }
            }
            // VOICE, any unknown value and the default case all share the same icon, and only SMS
            // and MMS get their own.
            val icon: ImageVector = if (defaultIcon) {
                ic.J_2.J()
            } else {
                when (iconUrl) {
                    "VOICE" -> ic.J_2.J()
                    "SMS" -> S6.b_2.w()
                    "MMS" -> Icons.Filled.PermMedia
                    else -> ic.J_2.J()
                }
            }

            // The badge uses BadgeDark in the dark theme and a fixed light grey otherwise.
            Row(
                modifier = Modifier
                    .background(
                        if (isAppInDarkTheme()) BadgeDark else Color(0xFFEDEDED),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's content description is the raw iconUrl, so it is null when no type
                // was given.
                Icon(imageVector = icon, contentDescription = iconUrl, modifier = Modifier.size(13.dp))
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 11.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }
        }

        @Composable
        fun SectionHeader(
            icon: ImageVector,
            titleRes: Int,
            subtitleRes: Int?
        ) {
            // The icon is described by the title text, and the subtitle line is drawn only when
            // subtitleRes is not null.
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(titleRes),
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = stringResource(titleRes),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700)
                    )
                    if (subtitleRes != null) {
                        Text(
                            text = stringResource(subtitleRes),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500)
                        )
                    }
                }
            }
        }

        @Composable
        fun BuyNumberSheet(
            onDismiss: () -> Unit,
            numbers: List<Number?>,
            navController: androidx.navigation.NavController,
            selectedNumber: MutableState<Number?>,
            onSelectNumber: (Number) -> Unit,
            onSettingsClicked: (Number) -> Unit,
            showBuyNumberBottomSheet: (Boolean) -> Unit
        ) {
            isAppInDarkTheme()
            // Keeps only entries whose is_general is 0. Null entries drop out too, since
            // null?.is_general is not 0. So [general, A, null, B] gives a count of 2.
            val copyNumber = numbers.filter { it?.is_general == 0 }
            val numberCount = copyNumber.size
            // The content sets this flag to true to ask for a scroll. The effect below is keyed on
            // it, so every change to true restarts the effect.
            val scrollToEnd = remember { mutableStateOf(false) }
            val listState = rememberLazyListState()
            LaunchedEffect(scrollToEnd.value) {
                // The effect scrolls to the last index of the full, unfiltered list and then
                // clears the flag, so a later request can fire again. With an empty list, nothing
                // scrolls and the flag stays true.
                if (scrollToEnd.value && numbers.isNotEmpty()) {
                    listState.animateScrollToItem(numbers.lastIndex)
                    scrollToEnd.value = false
                }
            }
            Box {
                // The sheet body is drawn inside AppBottomSheet, which gets the same onDismiss as
                // the content. The shared list state and scroll flag are passed down so the
                // content can drive the scroll above.
                AppBottomSheet(false, onDismiss) {
                    BuyNumberSheetContent(
                        onDismiss,
                        listState,
                        numbers,
                        selectedNumber,
                        onSelectNumber,
                        showBuyNumberBottomSheet,
                        onSettingsClicked,
                        numberCount,
                        navController,
                        scrollToEnd
                    )
                }
            }
        }

    }
}
