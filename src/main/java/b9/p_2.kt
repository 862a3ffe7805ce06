package b9

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callerid.coroutines.WidgetUpdateAction
import app.lookup.CallLookupViewModel
import com.gartenia.callerid.data.Language
import unnamed.UserResponse

/**
 * The settings' language row trailing content, as the first commit's app.handlers.ScreenContent kind 2
 * draws it (that file stays out): its language picker CountryFlagImage over the app's languages, opened
 * by the row's state and showing the user's country, applying the one picked (WidgetUpdateAction, which
 * also refreshes the widgets).
 */
class p_2(
    private val context: Context, private val languageViewModel: CallLookupViewModel, private val resources: Resources,
    private val expandedState: MutableState<Any?>, private val languageState: State<*>, private val userState: State<*>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val languages = z9.a_2.a
        val user = userState.value as UserResponse?
        app.ui.CountryFlagImage(
            languages, languageState.value as Language? ?: languages.first(), WidgetUpdateAction(context, languageViewModel, resources, 2),
            false, false, 0L, expandedState as MutableState<Boolean>, user?.country, composer, 1600512, 32
        )
    }
}
