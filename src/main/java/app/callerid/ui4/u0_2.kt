package app.callerid.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.keypad.getSimCountryCode
import com.gartenia.callerid.model.login.Country
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The country picker's load on start: the SIM's country, by its ISO code, for the picker to put first. */
class u0_2(
    continuation: Continuation<*>?,
    private val loadedState: MutableState<Country?>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iso = getSimCountryCode(context)
        if (iso != null) {
            loadedState.value = Country(null, null, iso, null)
        }
    }
}
