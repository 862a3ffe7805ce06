/*
 * Launches a widget data refresh for a CallLookupViewModel in that view model's coroutine scope,
 * so the work is cancelled when the view model is cleared.
 */
package app.di2

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.lookup.CallLookupViewModel
import app.text.updateWidgetData
import kotlinx.coroutines.launch

class WidgetUpdateLambda(
    private val viewModel: CallLookupViewModel,
    private val appContext: Context,
    private val appResources: Resources?
) {
    operator fun invoke() {
        // Throws before launching if no Resources were given.
        val resources = appResources!!
        viewModel.viewModelScope.launch {
            updateWidgetData(viewModel, appContext, resources)
        }
    }
}
