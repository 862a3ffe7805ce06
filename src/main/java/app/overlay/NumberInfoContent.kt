/*
 * Renders the caller-information card for one phone number inside an overlay, combining a locally
 * known contact with a server search result and a last-call record. The top row always shows the
 * avatar, name, number and either the operator or the country. After it comes one of two bodies.
 * When isInternational is false, a divider and an action bar follow, holding the operator, three
 * icon buttons and a safety label. Otherwise a show-info button and a RegularUIStyle2 block
 * follow. A last-call line closes the card only when callRecordState holds a value, and isArabic
 * switches the labels this function builds itself to Arabic literals.
 */
package app.overlay

import a1.y_2

import app.actions.NumberAction

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.calllog.CallLogResult

import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse

import app.ui.components.CallerAvatar
import app.ui.components.InfoButton
import app.ui.components.RegularUIStyle2

import app.handlers.RefreshAction

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.ui.theme.ButtonColor
import app.ui.theme.OperatorColor

import unnamed.UserResponse

import v7.u0_2

import app.ui.screens.AppUtils

/**
 * Wherever a value exists in both sources, contact takes priority and searchResultState is the
 * fallback. Clicks are handed to action objects that receive onAction and, for most of them,
 * refreshState, so button handling lives outside this function.
 */
@Composable
fun NumberInfoContent(
    isInternational: Boolean,
    isArabic: Boolean,
    context: Context,
    phoneNumber: String,
    onAction: () -> Unit,
    isLoading: Boolean,

    contact: Contact?,
    subtitle: String,
    footerText: String?,
    showPlaceholder: Boolean,
    nameState: State<Boolean>,
    isPrivateCaller: Boolean,
    searchResultState: State<SearchByNumberResponse>,
    country: Country,

    searchQuery: String,
    secondaryText: String,
    refreshState: MutableState<Boolean>,
    userState: State<UserResponse?>,
    callRecordState: MutableState<CallLogResult?>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The badge is added when either source has a primary name, so an unnamed contact still
        // gets a badge if the search result carries one.
        if (contact?.primary_name == null && searchResultState.value.primary_name == null) {
            CallerAvatar(showPlaceholder)
        } else {
            CallerAvatar(showPlaceholder) { NameBadge() }
        }
        Spacer(Modifier.width(8.dp))
        // The weight of 5f lets this column take the width left over after the avatar and spacer,
        // so long names are ellipsized rather than pushing the row wider.
        Column(
            modifier = Modifier.fillMaxWidth()
                .weight(5f),
            verticalArrangement = Arrangement.Center
        ) {
            // Private callers get no name line at all; the number label below still receives
            // isPrivateCaller so it can adapt as well.
            if (!isPrivateCaller) {

                // The name is chosen in order: the contact's primary_name, then the search
                // result's, then an empty string. For example, a null contact with a search result
                // named "Sara" shows "Sara".
                Text(
                    text = if (contact?.primary_name != null) contact.primary_name else (searchResultState.value as SearchByNumberResponse).primary_name ?: "",
                    fontSize = 16.sp,
                    fontWeight = y_2.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }


            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The number is always laid out left to right
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    PhoneNumberLabel(searchQuery, isPrivateCaller, isArabic)
                }

            // Nested inside the number row: international numbers show the operator beside the
            // number. Domestic numbers show the flag and country name here instead, and their
            // operator moves to the action bar further down.
            if (isInternational) {
                val networkOperator = contact?.network_operator

                // The operator block appears if either source has a non-empty operator. The
                // displayed text follows the same contact-first fallback as the name.
                if (!networkOperator.isNullOrEmpty() || !(searchResultState.value as SearchByNumberResponse).network_operator.isNullOrEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.width(3.dp))
                        Icon(
                            imageVector = u0_2.D(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = OperatorColor
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = contact?.network_operator ?: (searchResultState.value as SearchByNumberResponse).network_operator ?: "",
                            fontSize = 12.sp,
                            color = OperatorColor,
                        )
                    }
                }
            } else {
                AppUtils.CountryFlag(country, 22f, null, currentComposer, 0, 4)
                Text(
                    text = if (isArabic) country.nameAr ?:"" else country.nameEn ?:"",
                    fontSize = 13.sp,
                    color = Color.Gray,
                    modifier = Modifier.padding(start = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            }

            // International numbers get the flag and country on their own line under the number,
            // since the spot beside the number is taken by the operator.
            if (isInternational) {
                Row {

                    AppUtils.CountryFlag(country, 22f, null, currentComposer, 0, 4)
                    Text(
                        text = if (isArabic) country.nameAr ?: ""  else country.nameEn ?: "",
                        fontSize = 13.sp,
                        color = Color.Gray,
                        modifier = Modifier.padding(start = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    // The safety label is shown only in the domestic action bar below.
    var safeMessage = if (isArabic) "آمن" else "Safe"

    // The domestic layout separates the header from the action bar with a divider. The bar uses
    // SpaceBetween so that the operator, the buttons and the safety label spread across the full
    // width.
    if (!isInternational) {

        HorizontalDivider(
            modifier = Modifier.padding(
                vertical = 6.dp
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val networkOperator = contact?.network_operator

            if (!networkOperator.isNullOrEmpty() || !(searchResultState.value as SearchByNumberResponse).network_operator.isNullOrEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(3.dp))
                    Icon(
                        imageVector = u0_2.D(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = OperatorColor
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = contact?.network_operator ?: (searchResultState.value as SearchByNumberResponse).network_operator ?: "",
                        fontSize = 12.sp,
                        color = OperatorColor,
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Center
            ) {
                // Each click handler is remembered against the inputs it is built from, so a
                // recomposition with unchanged inputs reuses the same handler instead of creating
                // a new one.
                val contactClick = remember(contact, searchResultState, context, phoneNumber, onAction) {
                    ContactClickAction(contact, onAction, searchResultState, context, phoneNumber, refreshState)
                }
                // The contact action receives both the contact and the search state, so it can act
                // on whichever source has data.
                IconButton(onClick = contactClick) { ContactButtonIcon() }

                val secondaryClick = remember(secondaryText, context, onAction) {
                    SecondaryTextAction(secondaryText, context, onAction, refreshState)
                }
                IconButton(onClick = secondaryClick) { SecondaryButtonIcon() }

                // This handler is built with the same inputs as secondaryClick but in a different
                // order, and is attached to the third icon.
                val tertiaryClick = remember(context, secondaryText, onAction) {
                    SecondaryTextAction(context, secondaryText, onAction, refreshState)
                }
                IconButton(onClick = tertiaryClick) { TertiaryButtonIcon() }
            }

            Row(
                horizontalArrangement = Arrangement.Center
            ) {

                Text(
                    text = safeMessage,
                    fontSize = 12.sp,
                    fontWeight = y_2.Medium,
                    modifier = Modifier.padding(
                        end = 6.dp
                    )
                )


                // The scam icon sits after the safety text, so the text and the icon read as one
                // label at the right end of the bar.
                Image(
                    painter = painterResource(R.drawable.icon_scam),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp)
                )
            }
        }
    } else {

        // Every label is first read from resources and then overwritten with Arabic literals when
        // isArabic is set. Because stringResource is called on every pass, the sequence of
        // composable calls is the same in both languages.
        var copiedNumberMessage: String = stringResource(2131821151)
        var copiedMessage: String = stringResource(R.string.copied_full_name_successfully)
        var quickHint: String = stringResource(R.string.hint_short_vals)
        var dial = stringResource(R.string.dial)
        var wa = stringResource(R.string.whatsapp)
        var tel = stringResource(R.string.telegram)
        var save = stringResource(R.string.save)
        var copyNumber = stringResource(R.string.copynumber)
        var copyName = stringResource(R.string.copyname)


        if(isArabic) {
            copiedNumberMessage = "تم نسخ الرقم بنجاح"
            copiedMessage = "تم نسخ الاسم الكامل بنجاح"
            quickHint = "قم بإضافة الرقم لسجل المحظورين من هذه الصفحة"
            dial = "الاتصال"
            wa = "واتساب"
            tel = "تليغرام"
            save = "حفظ"
            copyNumber = "نسخ الرقم"
            copyName = "نسخ الاسم"
        }

        // The more-names hint is English or Arabic text by default and is cleared just below for
        // some users.
        var moreNamesText: String = if (isArabic) "يوجد ألقاب أخرى" else "(more names)"
        val showMoreNamesText = if(isArabic)"عرض معلومات الرقم" else  "Show number info"

        // Users who are neither loyal customers nor subscribed get no more-names hint
        val isNotLoyal = userState.value?.isLoyalCustomer == false
        // The hint is cleared only when the user is loaded and both flags are false. A null
        // userState.value makes both comparisons false, so the hint is kept.
        if (isNotLoyal && userState.value?.isSubscribed == false) {
            moreNamesText = ""
        }

        // The show-info handler depends only on context, phoneNumber and onAction, so changes to
        // the contact or search data do not rebuild it.
        val showInfoClick = remember(context, phoneNumber, onAction) {
            ShowInfoAction(context, phoneNumber, onAction)
        }
        InfoButton(
            text = showMoreNamesText,
            onClick = showInfoClick,
            modifier = Modifier.padding(8.dp),
            color = ButtonColor,
            fontSize = 13.sp,
            subText = moreNamesText,
            height = 42.dp
        )

        // Both states are seeded from contact once and are not updated when a later recomposition
        // passes a different contact.
        val nameTextState = remember { mutableStateOf(contact) }
        // This uses the same contact-first, then search-result, then empty-string rule as the
        // header name.
        val primaryName = if (contact?.primary_name != null) contact.primary_name else (searchResultState.value as SearchByNumberResponse).primary_name ?: ""
        val associatedState = remember { mutableStateOf(contact) }
        val numberClick = remember(context, phoneNumber) { NumberAction(2, context, phoneNumber) }
        val refreshClick = remember(onAction) { RefreshAction(onAction, refreshState, 1) }

            // Positional arguments: the nulls and the literals 3 and false are passed through
            // unchanged. The two float sizes are smaller for Arabic (19f and 29f) than for other
            // languages (27f and 34f).
            RegularUIStyle2(
                nameTextState,
                isLoading,
                null,
                primaryName,
                associatedState,
                copiedNumberMessage,
                copiedMessage,
                quickHint,
                dial,
                wa,
                tel,
                save,
                copyNumber,
                copyName,
                null,
                null,
                numberClick,
                refreshClick,
                3,
                if(isArabic) 19f else 27f,
                if(isArabic) 29f else 34f,
                subtitle,
                footerText,
                false
                )

    }


    // The last-call row is drawn only when a call-log result is present; otherwise nothing follows
    // the body.
    if (callRecordState.value != null) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                imageVector = Icons.Filled.AccessTime,
                contentDescription = "last call since icon",
                modifier = Modifier.size(18.dp),
                tint = Color.Gray
            )

            // The text is built in four cases, checked in order: today, yesterday, 2 to 5 days by
            // age.days, or a full date. Because the calendar-day checks come first, a call from
            // yesterday evening reads "yesterday" and not a day count.
            val lastCallText = callRecordState.value?.let {
                // "h:mm a" gives 12-hour time with an AM/PM marker in the device's default locale,
                // for example "9:05 PM".
                val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
                val timeStr = sdf.format(it.date)

                val cal = Calendar.getInstance().apply { time = it.date }
                val today = Calendar.getInstance()
                // Yesterday is found by stepping a calendar back one day. On January 1 this yields
                // December 31 of the previous year, which is why the year is compared as well as
                // the day of year.
                val calYesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }

                when {
                    cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(
                        Calendar.DAY_OF_YEAR
                    ) -> if (isArabic) "اخر مكالمة اليوم الساعة $timeStr" else "Last call today at $timeStr"

                    cal.get(Calendar.YEAR) == calYesterday.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == calYesterday.get(
                        Calendar.DAY_OF_YEAR
                    ) -> if (isArabic) "اخر مكالمة الامس الساعة $timeStr" else "Last call yesterday at $timeStr"

                    // The range is inclusive on both ends. A call 3 days back shows "Last call 3
                    // days ago" followed by the weekday name of that date.
                    it.age.days in 2L..5L -> {
                        val daysName = SimpleDateFormat(
                            "EEEE",
                            Locale.getDefault()
                        ).format(it.date)
                        if (isArabic) "اخر مكالمة قبل ${it.age.days} ايام ($daysName)"
                        else "Last call ${it.age.days} days ago ($daysName)"
                    }

                    else -> {
                        // Calls from 6 or more days back fall through to this branch and show only
                        // a dd/MM/yyyy date, without a time of day.
                        val dateStr = SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(it.date)
                        if (isArabic) "اخر مكالمة $dateStr" else "Last call $dateStr"
                    }
                }
            } ?: ""

            // The last-call line is limited to one line and ellipsized, so long Arabic phrasing
            // cannot wrap and push the card taller.
            Text(
                text = lastCallText,
                fontSize = 13.sp,
                color = Color.Gray,
                fontWeight = y_2.Bold,
                modifier = Modifier.padding(start = 6.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
