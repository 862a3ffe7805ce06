/*
 * Retry handler for the directory list. It repeats the fetch that w_2 performs on first load, with
 * the same user, key, type, view model and locale.
 */
package e9

import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils
import java.util.Locale

/** The directory list screen's retry: the same load again. */
class u_2(
    private val userViewModel: UserViewModel,
    private val key: String?,
    private val type: Int,
    private val listViewModel: LorviTecViewModel,
    private val locale: Locale?,
    private val kind: Int
) : cc.a_2 {
    override fun invoke(): Any {
        // Returns Unit once the call returns; retry has no extra state of its own.
        AppUtils.fetchForUser(userViewModel, key, type, listViewModel, locale)
        return Unit
    }
}
