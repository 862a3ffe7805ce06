/*
 * Builds the animated banner content that sums up new, spam and missed call counts in one sentence
 * and offers a clear-all button. The counts are read as Compose state, so the text is rebuilt when
 * they change, and the button's action is a SignupStep holding all nine states.
 */
package app.actions

import Y.L2_2
import Y.m0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.callerid.ui.ActionButton
import app.signup.SignupStep
import com.gartenia.callerid.R

fun CallStatsBanner(
    contactState: MutableState<*>,
    numberState: MutableState<*>,
    flagState: MutableState<*>,
    settingsState: MutableState<*>,
    userState: MutableState<*>,
    newCountState: MutableIntState,
    spamCountState: MutableIntState,
    missedCountState: MutableIntState,
    callLogState: MutableIntState
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val countSummary =
        buildAnnotatedString {
            // The you_have text is always added, so with all counts at zero the sentence is that
            // prefix alone.
            append(stringResource(R.string.you_have))

            // Each part is added only for a positive count, and "and" ends a part only when a
            // later count is positive. With new 2, spam 1 and missed 0, the parts are " 2 new_label
            // and" and " 1 spam ".
            if (newCountState.intValue > 0) {
                // With new 3 and only missed positive, this part is " 3 new_label and", so the and
                // text follows whichever later part appears.
                append(
                    " ${newCountState.intValue} ${stringResource(
                        R.string.new_label
                    )} ${if (spamCountState.intValue > 0 || missedCountState.intValue > 0) stringResource(R.string.and) else ""}"
                )
            }

            // The spam part's joiner depends only on the missed count; with new 0, spam 4 and
            // missed 2 it reads " 4 spam and".
            if (spamCountState.intValue > 0) {
                append(
                    " ${spamCountState.intValue} ${stringResource(
                        R.string.spam
                    )} ${if (missedCountState.intValue > 0) stringResource(R.string.and) else ""}"
                )
            }

            // The missed part is always last, so it never ends with the and text.
            if (missedCountState.intValue > 0) {
                append(" ${missedCountState.intValue} ${stringResource(R.string.missed_1)}")
            }
        }

    Column(Modifier.fillMaxWidth(1f), horizontalAlignment = n0.b_2.I) {
        Text(
            text = countSummary,
            fontWeight = FontWeight(600),
            style = L2_2.a.current.e.copy(fontSize = 14.sp)
        )

        ActionButton(
            stringResource(R.string.clear_all_1),
            remember {
                // remember has no keys, so the SignupStep is made once and keeps the state objects
                // from the first composition.
                SignupStep(
                    contactState,
                    numberState,
                    flagState,
                    settingsState,
                    userState,
                    newCountState,
                    spamCountState,
                    missedCountState,
                    callLogState
                )
            },
            colorInside = m0_2.a.current.o
        )
    }
}
