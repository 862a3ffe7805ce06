/*
 * Click action that maps mode to a report reason and sends a report for the contact in
 * phoneNumberState with that reason's string value, always returning Unit.
 */
package app.contact.actions

import a0.X_2
import app.search.SearchViewModel
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.search.NameReportOption
import java.util.Locale
import unnamed.UserResponse

class ReportSubmitAction(
    val phoneNumberState: X_2<*>,
    val locale: java.util.Locale?,
    val reportCallback: SearchViewModel,
    val userResponseState: androidx.compose.runtime.State<UserResponse?>,
    val mode: Int,
) : cc.a_2 {
    override fun invoke(): Any {
        // Modes 0 to 3 pick fixed reasons; any other value, such as 4 or -1, gives IdentityTheft.
        val reason = when (mode) {
            0 -> NameReportOption.BankingScamAttempt
            1 -> NameReportOption.FraudAttempt
            2 -> NameReportOption.FakeDigitalNumber
            3 -> NameReportOption.ChildProtectionViolation
            else -> NameReportOption.IdentityTheft
        }
        // Both the user response and the contact must be present; otherwise nothing is reported
        // and no error is raised.
        if (userResponseState.value != null && phoneNumberState.value != null) {
            AppUtils.reportSelectedContact(
                phoneNumberState as X_2<com.gartenia.callerid.model.search.Contact?>,
                userResponseState.value!!,
                reason.stringVal,
                locale?.language,
                reportCallback,
            )
        }
        return Unit
    }
}
