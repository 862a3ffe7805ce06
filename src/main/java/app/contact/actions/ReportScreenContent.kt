/*
 * Composable content lambda whose constructors store different objects in the same generic fields,
 * with mode recording which constructor ran. Only mode 0, built from a SearchViewModel and four
 * states, renders anything: a padded column with a heading, an editable message field, and cancel
 * and submit buttons. The field reads and writes the message state, and submitting reports the
 * selected contact with the current user response and the message, then resets the form. Modes 1
 * and 2 hold view models, navigation controllers, a context, a pager state or the activity, but
 * invoke does nothing for them.
 */
package app.contact.actions

import androidx.navigation.NavHostController as G_2
import androidx.navigation.NavController as u_2
import N0.y0_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2
import a0.X_2
import a0.q_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils
import app.ui.theme.AppColors
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse
import java.util.Locale

class ReportScreenContent : Function3<Any, a0.m, Int, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructor; the field names only fit mode 0, so the casts in
     * Content are valid only for that mode.
     */
    val mode: Int

    val source: Any?
    val attachedFilesState: X_2<*>
    val target: Any?
    val extra: Any?
    val host: Any?
    val isInfoShownState: State<*>

    constructor(
        navController: u_2,
        userViewModel: UserViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        attachedFilesState: X_2<*>,
        isInfoShownState: X_2<*>,
        locale: Locale?,
    ) {
        // Mode 1 reuses the fields differently: source is the user view model, target is the
        // second-number view model and host is the nav controller, so Content's casts would fail
        // on them.
        this.mode = 1
        this.source = userViewModel
        this.attachedFilesState = attachedFilesState
        this.target = secondNumberViewModel
        this.extra = locale
        this.host = navController
        this.isInfoShownState = isInfoShownState
    }

    constructor(
        searchViewModel: SearchViewModel,
        attachedFilesState: X_2<*>,
        isInfoShownState: State<*>,
        source: X_2<*>,
        target: X_2<*>,
        locale: Locale?,
    ) {
        this.mode = 0
        this.attachedFilesState = attachedFilesState
        this.isInfoShownState = isInfoShownState
        this.source = source
        this.extra = locale
        this.host = searchViewModel
        this.target = target
    }

    constructor(
        context: Context,
        navHostController: G_2,
        attachedFilesState: X_2<*>,
        isInfoShownState: X_2<*>,
        drawerState: androidx.compose.foundation.pager.PagerState,
        activity: MainActivity,
    ) {
        // Mode 2 puts a PagerState in extra and the activity in host, so none of these values fit
        // Content's casts either.
        this.mode = 2
        this.source = context
        this.target = navHostController
        this.attachedFilesState = attachedFilesState
        this.isInfoShownState = isInfoShownState
        this.extra = drawerState
        this.host = activity
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: a0.m, p3: Int) {
        when (mode) {
            0 -> {
                // The composable lambda is called directly, cast to a function of a Composer and
                // an int, with p2 as the composer and 0 as the flags; p2 must therefore be a
                // Composer at runtime.
                val body: @Composable () -> Unit = { Content() }
                (body as (Composer, Int) -> Unit)(p2, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // attachedFilesState is treated as the message text and isInfoShownState as the user
        // response; source is the contact to report, and target controls whether the form is
        // shown.
        val reportMessage = attachedFilesState as MutableState<String>
        val userState = isInfoShownState as State<UserResponse?>
        val selectedContact = source as MutableState<Contact?>
        val reportFormVisible = target as MutableState<Boolean>
        val locale = extra as Locale?
        val searchViewModel = host as SearchViewModel
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(2131821167))
            OutlinedTextField(
                value = reportMessage.value,
                onValueChange = { reportMessage.value = it },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel only hides the form and keeps the typed message, so reopening the form
                // shows it again.
                TextButton(onClick = { reportFormVisible.value = false }) { Text(text = stringResource(android.R.string.cancel)) }
                // Disabled while the message is empty or only whitespace; for example, "  " leaves
                // the button disabled.
                Button(
                    enabled = reportMessage.value.isNotBlank(),
                    onClick = {
                        val user = userState.value
                        if (user != null) {
                            // The report is sent only when a user response is loaded, and a null
                            // locale passes a null language. Whether or not the report was sent,
                            // the message is then cleared and the form hidden, so a null user
                            // drops the report without notice.
                            AppUtils.reportSelectedContact(selectedContact, user, reportMessage.value, locale?.language, searchViewModel)
                        }
                        reportMessage.value = ""
                        reportFormVisible.value = false
                    },
                ) { Text(text = stringResource(2131821167)) }
            }
        }
    }
}
