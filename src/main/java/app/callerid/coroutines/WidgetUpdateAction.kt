/*
 * Applies a chosen language, and for any mode other than 1 first asks both home-screen widget
 * receivers to refresh. The three-argument constructor always uses mode 1, so that path skips the
 * broadcasts. resources must be non-null, because the !! throws a NullPointerException before the
 * language is applied.
 */
package app.callerid.coroutines

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import app.lookup.CallLookupViewModel
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.widgets.MenoWidgetReceiver
import com.gartenia.callerid.widgets.SearchWidgetReceiver

class WidgetUpdateAction
constructor(
    val context: Context,
    val languageRepository: CallLookupViewModel,
    val resources: Resources?,
    val mode: Int
) : (Language) -> Unit
{
    constructor(
        languageRepository: CallLookupViewModel,
        context: Context,
        resources: Resources?
    ) : this(context, languageRepository, resources, 1)

    override fun invoke(language: Language)
    {
		if (mode != 1)
		{
			// Each intent names its receiver class, so the broadcast goes only to that receiver.
			context.sendBroadcast(
				Intent(context, MenoWidgetReceiver::class.java).apply {
					action = "ACTION_UPDATE_WIDGET"
				}
			)
			
			context.sendBroadcast(
				Intent(context, SearchWidgetReceiver::class.java).apply {
					action = "ACTION_UPDATE_SEARCH_WIDGET"
				}
			)
		}

        // This runs in every mode, after any broadcasts.
        languageRepository.applyLanguage(language, context, resources!!)
    }
}
