/*
 * Handles two callbacks on a second-number screen, with kind chosen by the constructor. In kind 0,
 * invoke clears focus and, unless loading or the text is empty, calls
 * SecondNumberViewModel.updateNumber with user fields, language and number id. In kind 1, invoke
 * takes a picked time, joins it to the stored date and writes into int states the days, hours and
 * minutes from now until that moment. The same fields hold different types in each kind, so the
 * casts depend on which constructor built the object.
 */
package app.ui.screens

import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class SecondNumberActions2 : (Any?) -> Any? {
    val kind: Int
    val textState: a0.X_2<String>
    val flagState: a0.X_2<Boolean>
    /**
     * Holds a focus manager in kind 0 and the step int state in kind 1.
     */
    val focusOrStep: Any?
    val sourceState: a0.X_2<*>
    val localeOrResult: Any?
    val numberOrDays: Any?
    val viewModelOrHours: Any?
    val callbackOrMinutes: Any?

    constructor(
        timeState: a0.X_2<String>,
        pickerState: a0.X_2<Boolean>,
        stepState: a0.b0_2,
        dateState: a0.X_2<String>,
        dateTimeState: a0.X_2<String>,
        daysState: a0.b0_2,
        hoursState: a0.b0_2,
        minutesState: a0.b0_2
    ) {
        kind = 1
        this.textState = timeState
        this.flagState = pickerState
        this.focusOrStep = stepState
        this.sourceState = dateState
        localeOrResult = dateTimeState
        numberOrDays = daysState
        viewModelOrHours = hoursState
        callbackOrMinutes = minutesState
    }

    constructor(
        focusManager: s0.g_2,
        textState: a0.X_2<String>,
        loadingState: a0.X_2<Boolean>,
        userState: a0.X_2<UserResponse?>,
        locale: Locale?,
        number: Number?,
        viewModel: SecondNumberViewModel,
        onDone: () -> Unit
    ) {
        kind = 0
        this.focusOrStep = focusManager
        this.textState = textState
        this.flagState = loadingState
        this.sourceState = userState
        localeOrResult = locale
        numberOrDays = number
        viewModelOrHours = viewModel
        callbackOrMinutes = onDone
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                (focusOrStep as s0.g_2).clearFocus()
                // While the loading flag is true, the call only clears focus and sends nothing.
                if (!flagState.value) {
                    val text = textState
                    if (text.value.length > 0) {
                        val user = sourceState
                        var numberId = 0
                        // A null user gives id 0 and empty strings rather than skipping the call.
                        val userId: Int = (user.value as UserResponse?)?.user_id ?: 0
                        val apiKey: String = (user.value as UserResponse?)?.api_key ?: ""
                        val deviceId: String = (user.value as UserResponse?)?.device_id ?: ""
                        // A null locale gives the language "ar".
                        val language: String = (localeOrResult as Locale?)?.language ?: "ar"
                        // The device id is read a second time and passed in two argument positions
                        // to updateNumber.
                        val deviceId1: String = (user.value as UserResponse?)?.device_id ?: ""
                        val input = text.value
                        val number = numberOrDays as Number?
                        if (number != null) {
                            val id = number.id
                            if (id != null) {
                                numberId = id
                            }
                        }
                        (viewModelOrHours as SecondNumberViewModel).updateNumber(
                            userId, apiKey, deviceId, language, deviceId1, numberId, input,
                            callbackOrMinutes as () -> Unit
                        )
                    }
                }
                Unit
            }
            else -> {
                // The argument must be a String in HH:mm:ss form, because it is appended to the
                // date and parsed with the pattern below.
                val time = p0 as String
                val text = textState
                text.value = time
                flagState.value = false
                (focusOrStep as a0.b0_2).intValue = 1
                // The stored date must match yyyy-M-d; otherwise each of the three parses below
                // fails.
                val dateTimeString = (sourceState.value as String) + " " + text.value
                // days, hours and minutes between the chosen date/time and now
                val days = try {
                    val parsed = LocalDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss"))
                    val now = LocalDateTime.now()
                    // DAYS.between counts from the chosen moment to now, so a moment 2 days 5
                    // hours 20 minutes ahead gives -2, and the negation gives 2.
                    ChronoUnit.DAYS.between(parsed, now).toInt()
                } catch (e: Exception) {
                    val message = "Error parsing date/time: " + e.message
                    println(message)
                    -1
                }
                // A parse failure returns -1, which the negation turns into 1, not 0.
                val daysLeft = days * -1
                val hours = try {
                    val parsed = LocalDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss"))
                    val now = LocalDateTime.now()
                    // Shifting by the signed day count leaves the part under a day: parsed minus 2
                    // days lies 5 hours 20 minutes ahead, so toHours gives -5 and hoursLeft is 5.
                    Duration.between(parsed.plusDays(ChronoUnit.DAYS.between(parsed, now)), now).toHours().toInt()
                } catch (e: Exception) {
                    val message = "Error parsing date/time: " + e.message
                    println(message)
                    -1
                }
                val hoursLeft = hours * -1
                val minutes = try {
                    val parsed = LocalDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss"))
                    val now = LocalDateTime.now()
                    (Duration.between(parsed.plusDays(ChronoUnit.DAYS.between(parsed, now)), now).toMinutes() % 60).toInt()
                } catch (e: Exception) {
                    val message = "Error parsing date/time: " + e.message
                    println(message)
                    -1
                }
                // In the same example, -320 minutes % 60 gives -20, so minutesLeft is 20; a past
                // moment gives negative remainders, which the writes below clamp to 0.
                val minutesLeft = minutes * -1
                (localeOrResult as a0.X_2<String>).value = dateTimeString
                (numberOrDays as a0.b0_2).intValue = if (daysLeft <= 0) 0 else daysLeft
                (viewModelOrHours as a0.b0_2).intValue = if (hoursLeft <= 0) 0 else hoursLeft
                (callbackOrMinutes as a0.b0_2).intValue = if (minutesLeft <= 0) 0 else minutesLeft
                Unit
            }
        }
    }
}
