/*
 * First-load effect for the directory list. It calls the same AppUtils fetch as the retry handler,
 * with the captured arguments.
 */
package e9

import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

/** The directory list screen's first load, once it enters composition. */
class w_2(
    private val userViewModel: UserViewModel,
    private val key: String?,
    private val type: Int,
    private val listViewModel: LorviTecViewModel,
    private val locale: Locale?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * u_2 calls this same fetch from an ordinary click, so the call does not suspend. invoke
     * finishes as soon as the fetch returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = AppUtils.fetchForUser(userViewModel, key, type, listViewModel, locale)
}
