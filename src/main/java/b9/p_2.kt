package b9

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callerid.coroutines.WidgetUpdateAction
import app.lookup.CallLookupViewModel
import com.gartenia.callerid.data.Language

/** The settings' language row trailing content: LanguagePicker over the app's languages, applying the one picked. */
class p_2(
    private val context: Context, private val languageViewModel: CallLookupViewModel, private val resources: Resources,
    private val expandedState: MutableState<Any?>, private val languageState: State<*>, private val userState: State<*>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            app.ui.LanguagePicker(
                languageState.value as Language?, z9.a_2.a, expandedState,
                WidgetUpdateAction(context, languageViewModel, resources, 0)
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
