/*
 * Renders a scrollable profile form with two name fields, a button that opens the supplied date
 * picker, a two-way gender choice, a submit button and a fading error line. Every input value
 * lives in the MutableState holders passed in, so the composable only reads them during
 * composition and writes them from its callbacks, while the caller owns and observes them.
 * Submitting hands those same holders to UserInfoReporter, and agreedState switches the submit
 * button into a disabled, busy look.
 */
package app.callerid.ui3

import android.app.DatePickerDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Female
import androidx.compose.material.icons.filled.Male
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R
import app.callerid.ui.EntityFormContent
import app.ui.theme.AccentColor
import androidx.compose.runtime.State
import unnamed.UserResponse
import app.ui.numbers.UserViewModel
import java.util.Locale

class BirthdayGenderForm(
    val viewModel: SoftwareKeyboardController?,
    val datePicker: DatePickerDialog,
    val nameState: State<UserResponse?>,
    val name: String?,
    val locale: Locale?,
    val formatter: UserViewModel,
    val firstNameState: MutableState<String>,
    val lastNameState: MutableState<String>,
    val dateErrorState: MutableState<String>,
    val genderState: MutableState<String>,
    val agreedState: State<Boolean?>,
    val errorState: State<String?>
) {

    @Composable
    operator fun invoke() {
        // One fillMaxWidth modifier is shared by both text fields and the date button, and the
        // button chains its own border onto it.
        val fieldModifier = Modifier.fillMaxWidth()

        // Reading the state values here, inside composition, makes the form recompose whenever a
        // callback below writes to them.
        val firstName = firstNameState.value
        val lastName = lastNameState.value
        val gender = genderState.value

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Each keystroke goes straight into firstNameState and the field shows only what that
            // state holds, so nothing is buffered locally; Done hides the keyboard through
            // viewModel, and a null viewModel makes it a no-op.
            OutlinedTextField(
                value = firstName,
                onValueChange = { firstNameState.value = it },
                modifier = fieldModifier,
                label = { Text("First name") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel?.hide() }),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent
                )
            )
            Spacer(Modifier.height(8.dp))
            // Same wiring as the first-name field, writing to lastNameState instead.
            OutlinedTextField(
                value = lastName,
                onValueChange = { lastNameState.value = it },
                modifier = fieldModifier,
                label = { Text("Last name") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel?.hide() }),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent
                )
            )
            Spacer(Modifier.height(32.dp))

            // Label above the date button once a date has been picked
            if (dateErrorState.value.isNotEmpty()) {
                val msg = stringResource(R.string.gender_request_must)
                Text(msg, style = MaterialTheme.typography.bodyLarge)
            }

            // The button's text is dateErrorState itself, so whatever the caller stores there
            // after a pick becomes the label, and an empty string leaves the button blank; border
            // is null so only the rounded 16dp accent outline from the modifier is drawn.
            OutlinedButton(
                onClick = { datePicker.show() },
                modifier = fieldModifier.border(2.dp, AccentColor, RoundedCornerShape(16.dp)),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AccentColor),
                border = null
            ) {
                Text(dateErrorState.value)
            }
            Spacer(Modifier.height(26.dp))

            val daysImage = stringResource(R.string.days)
            Text(daysImage, style = MaterialTheme.typography.bodyLarge)

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // "M" and "F" are the only values this form writes; any other gender value,
                // including an empty string, leaves both options gray.
                val maleColor = if (gender == "M") AccentColor else Color.Gray
                Row(
                    modifier = Modifier
                        .clickable { genderState.value = "M" }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Male, contentDescription = "Male", tint = maleColor)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(2131821037), color = maleColor)
                }

                // The female option uses its own fixed pink tint rather than AccentColor when
                // selected.
                val femaleColor = if (gender == "F") Color(0xFFE91E63) else Color.Gray
                Row(
                    modifier = Modifier
                        .clickable { genderState.value = "F" }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Female, contentDescription = "Female", tint = femaleColor)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(2131820863), color = femaleColor)
                }
            }
            Spacer(Modifier.height(24.dp))

            // Only an explicit true selects the agreed text; false and null both fall through to
            // continue2.
            val submitText = if (agreedState.value == true) {
                stringResource(R.string.agreed)
            } else {
                stringResource(R.string.continue2)
            }

            // Each click builds a fresh UserInfoReporter from the current state holders and the
            // value 0 and invokes it at once, so anything it changes reaches this form through
            // those holders; while agreedState is true the button is disabled and shows a spinner,
            // which blocks repeat submits only after the caller sets it.
            EntityFormContent(
                infoText = submitText,
                onClick = {
                    UserInfoReporter(
                        nameState as MutableState<*>,
                        name,
                        locale,
                        formatter,
                        dateErrorState,
                        firstNameState,
                        lastNameState,
                        genderState,
                        0
                    ).invoke()
                },
                containerColor = AccentColor,
                contentColor = Color.White,
                trailingContent = {
                    if (agreedState.value == true) {
                        CircularProgressIndicator()
                    }
                },
                enabled = agreedState.value != true
            )

            // Any non-null errorState shows the same fixed message whatever its text, fading in
            // and out over 1000 ms.
            AnimatedVisibility(
                visible = errorState.value != null,
                enter = fadeIn(tween(1000)),
                exit = fadeOut(tween(1000))
            ) {
                Text("Something went wrong", color = Color.Red)
            }
        }
    }
}
