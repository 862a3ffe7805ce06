package app.text

import android.content.Context
import android.content.res.Resources
import app.callerid.coroutines.WidgetUpdateAction
import app.lookup.CallLookupViewModel

/** Refreshes both home-screen widgets and applies the chosen language again, as a language choice does. */
fun updateWidgetData(viewModel: CallLookupViewModel, context: Context, resources: Resources) {
    viewModel.e.value?.let { WidgetUpdateAction(context, viewModel, resources, 0).invoke(it) }
}
