/*
 * Reads the newest rows of the system call log into CallLogEntry objects and keeps them in
 * remembered Compose state, which CallLogWidgetContent draws. Entries with an empty callerName
 * become SearchQuery values. A LaunchedEffect passes these queries to lookupCallerNames, which
 * writes the matches back into the same state and so triggers a recomposition. The repositories
 * come from the application's Hilt component. ThemedCallLogWidgetBody wraps the body in
 * GlanceTheme.
 */
package app.calllog.widget

import android.content.Context
import android.provider.CallLog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.GlanceTheme
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.SearchQuery
import com.gartenia.callerid.widgets.CallLogWidget
import dagger.hilt.android.EntryPointAccessors
import app.keypad.getSimCountryCode
import app.keypad.formatNational
import app.keypad.getCallerIdName
import app.keypad.getCountryCodeOrDefault
import app.keypad.getCountryIso
import app.keypad.getDisplayCountry2
import app.phone.PhoneNumberHelper.getRegionCode
import java.util.Date

/**
 * Widget body: reads the latest call log entries, resolves missing caller
 * names in the background and renders the entries.
 */
@Composable
fun CallLogWidgetBody(
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    // The repositories are taken from the Hilt entry point interface on the application component.
    val component = EntryPointAccessors.fromApplication(
        appContext,
        CallLogWidgetProvider::class.java
    )
    val userRepository = component.userRepository()
    val searchRepository = component.searchRepository()

    // The 15 most recent calls, read once and kept across recompositions
    val callEntries: MutableState<List<CallLogEntry>> = remember {
        // This block runs only on the first composition, and later recompositions reuse the stored
        // state; calls logged after that appear only once the composition is created again.
        val country: Country? = userRepository.getUserCountry()
        val entries = ArrayList<CallLogEntry>()
        // Sorting by date descending puts the newest call first, so the row limit keeps the most
        // recent calls.
        val cursor = appContext.contentResolver.query(
            CallLog.Calls.CONTENT_URI, null, null, null, "date DESC"
        )
        cursor?.use { c ->
            val numberColIdx = c.getColumnIndex("number")
            val nameColIdx = c.getColumnIndex("name")
            val dateColIdx = c.getColumnIndex("date")
            val typeColIdx = c.getColumnIndex("type")
            val durationColIdx = c.getColumnIndex("duration")

            var rowCount = 0

            // The loop ends at the end of the cursor or once 15 entries have been added.
            while (c.moveToNext() && rowCount < 15) {
                val number = c.getString(numberColIdx)
                val name = c.getString(nameColIdx)
                val date = c.getLong(dateColIdx)
                val type = c.getInt(typeColIdx)
                val duration = c.getInt(durationColIdx)

                val simCountry = getSimCountryCode(appContext)
                // The country used for parsing falls back from the SIM country to the user's saved
                // ISO code, then to US.
                val phoneCountryResolved = simCountry ?: country?.isoCode ?: "US"
                val regionCode = getRegionCode(number!!, phoneCountryResolved)

                val formattedPhone = formatNational(number, regionCode.orEmpty())
                val countryCallingCode =
                    country?.dialingCode?.toIntOrNull() ?: 1

                // This follows the same fallback as phoneCountryResolved; countryCallingCode is
                // the user's dialing code as an int, or 1 when it is missing or not numeric.
                val regionCodeDef = if (simCountry == null) country?.isoCode ?: "US" else simCountry
                val callingCode = getCountryCodeOrDefault(countryCallingCode, number, regionCodeDef)
                val resolvedCountryCode = regionCode ?: simCountry ?: country?.isoCode ?: ""
                // The entry's country prefers the region parsed from the number itself, and stores
                // a ksa code as sa.
                val entryCountry = Country(
                    getDisplayCountry2(resolvedCountryCode, "en"),
                    getDisplayCountry2(resolvedCountryCode, "ar"),
                    resolvedCountryCode.let { if (it == "ksa") "sa" else it },
                    callingCode.toString()
                )
                val callerFromRegion = getCallerIdName(number, regionCode.orEmpty())
                val isoFromRegion = getCountryIso(number, regionCode.orEmpty())
                entries.add(CallLogEntry(type, name, number, Date(date), duration, entryCountry, formattedPhone, callerFromRegion, isoFromRegion))
                rowCount++
            }
        }
        mutableStateOf<List<CallLogEntry>>(entries)
    }

    // Entries without a caller name, as search queries
    val unresolved = callEntries.value.filter { entry ->
        entry.callerName.isNullOrEmpty()
    }
    // Each query pairs the number without its dialing code with the entry's dialing code, 1 by
    // default; lookupCallerNames matches results on these same two fields.
    val unresolvedQueries = unresolved.map { entry ->
        SearchQuery(
            entry.getPhoneWithoutDialingCode() ?: "",
            entry.country.dialingCode ?: "1"
        )
    }

    // Side effect: fires when unresolvedQueries changes — resolves caller names
    LaunchedEffect(unresolvedQueries) {
        // Once names are written back, recomposition rebuilds the query list without the resolved
        // entries; if the new list differs from the key, the effect restarts with what remains,
        // and an empty list makes lookupCallerNames return at once.
        lookupCallerNames(userRepository, searchRepository, unresolvedQueries, callEntries)
    }

    // Visible content: call log rows with resolved caller names
    callLogWidget.CallLogWidgetContent(callEntries.value)
}

/**
 * [CallLogWidgetBody] inside the widget theme.
 */
@Composable
fun ThemedCallLogWidgetBody(
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    // GlanceTheme.colors returns callLogWidgetColors everywhere inside the body.
    GlanceTheme(colors = callLogWidgetColors) {
        CallLogWidgetBody(appContext, callLogWidget)
    }
}
