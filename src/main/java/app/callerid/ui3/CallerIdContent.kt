/*
 * Builds the scrolling caller ID settings screen: a centered heading with a preference image, a
 * master switch, and four smaller option switches. The master switch's enabled state feeds every
 * option row, because each option switch is disabled while enabled.value is false. The callbacks
 * come from ActionHandler for the master switch and from CallerIdPrefToggle for the options, using
 * indexes 0 to 3. Each callback is created inside remember, so recomposition reuses it. The caller
 * owns all the MutableState values. This composable reads them and hands them to those callbacks.
 */
package app.callerid.ui3

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R
import app.handlers.ActionHandler
import app.ui.numbers.UserViewModel
import app.ui.theme.AccentColor

/**
 * callerId is used only as a drawable resource id for painterResource, so it must name an existing
 * drawable.
 */
@Composable
fun CallerIdContent(
    callerId: Int,
    actions: UserViewModel,
    context: Context,
    enabled: MutableState<Boolean>,
    optionOne: MutableState<Boolean>,
    optionTwo: MutableState<Boolean>,
    optionThree: MutableState<Boolean>,
    optionFour: MutableState<Boolean>
) {
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it. There is top and side padding but none at the bottom.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // Caller ID Header
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same callerid_title string is the master switch label below, so editing it
            // changes both places.
            Text(
                text = stringResource(id = R.string.callerid_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.callerid_header),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
            
            Spacer(modifier = Modifier.height(10.dp))
            
            // Show the caller ID preference image
            Image(
                painter = painterResource(id = callerId),
                contentDescription = "description image caller id",
                modifier = Modifier.size(200.dp)
            )
            
            Spacer(modifier = Modifier.height(30.dp))
        }

        // Main Enable Caller ID Switch
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.callerid_title),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            // remember, keyed on actions and context, keeps one handler object across
            // recompositions and rebuilds it only when either key changes. The enabled state it
            // captures is the one from that build. The result is cast to (Boolean) -> Unit, so
            // ActionHandler must yield a function of that type, or the cast throws at runtime.
            Switch(
                checked = enabled.value,
                onCheckedChange = remember(actions, context) { ActionHandler(actions, context, enabled) } as (Boolean) -> Unit,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = AccentColor
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Option 1: First option
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Option rows do not fill the width. Each switch sits 35 dp after its label, so the
            // switches do not line up in a column when labels differ in length.
            Text(
                text = stringResource(id = R.string.callerid_opt1),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(35.dp))
            // Index 0 identifies this option to CallerIdPrefToggle; options two to four pass 1, 2
            // and 3. The remember key is only actions, so the state object and index captured at
            // first composition stay in the callback until actions changes. While the master
            // switch is off, enabled.value greys out the switch and blocks taps, but checked still
            // shows the stored value.
            Switch(
                checked = optionOne.value,
                onCheckedChange = remember(actions) { CallerIdPrefToggle(actions, optionOne, 0) } as (Boolean) -> Unit,
                modifier = Modifier.scale(0.75f, 0.75f),
                enabled = enabled.value,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = AccentColor
                )
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))

        // Option 2: Second option
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.callerid_opt2),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(35.dp))
            // Modifier.scale shrinks only the drawing to 75 percent. Layout still reserves the
            // full unscaled switch size, so row height and spacing follow the original dimensions.
            Switch(
                checked = optionTwo.value,
                onCheckedChange = remember(actions) { CallerIdPrefToggle(actions, optionTwo, 1) } as (Boolean) -> Unit,
                modifier = Modifier.scale(0.75f, 0.75f),
                enabled = enabled.value,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = AccentColor
                )
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))

        // Option 3: Third option
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.callerid_opt3),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(35.dp))
            // Only the checked thumb, track and border colors are overridden. Unchecked and
            // disabled colors stay at the theme defaults from SwitchDefaults.colors().
            Switch(
                checked = optionThree.value,
                onCheckedChange = remember(actions) { CallerIdPrefToggle(actions, optionThree, 2) } as (Boolean) -> Unit,
                modifier = Modifier.scale(0.75f, 0.75f),
                enabled = enabled.value,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = AccentColor
                )
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))

        // Option 4: Fourth option
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.callerid_opt4),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(35.dp))
            // Index 3 is the last option. No spacer follows this row, so the screen ends here with
            // no bottom gap.
            Switch(
                checked = optionFour.value,
                onCheckedChange = remember(actions) { CallerIdPrefToggle(actions, optionFour, 3) } as (Boolean) -> Unit,
                modifier = Modifier.scale(0.75f, 0.75f),
                enabled = enabled.value,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = AccentColor
                )
            )
        }
    }
}
