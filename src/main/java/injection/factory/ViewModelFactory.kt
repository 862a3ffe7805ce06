/*
 * Creates the view model that holds the retained component. It fetches the application component
 * from the activity's application and wraps a new ViewModelComponent in a ComponentViewModel.
 */
package injection.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppComponent
import app.di2.ViewModelComponent
import dagger.hilt.internal.GeneratedComponentManager
import injection.ComponentViewModel

/**
 * [kind] 1 creates the ComponentViewModel holding a new retained component under the
 * application's component.
 */
class ViewModelFactory(val kind: Int, val owner: ComponentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The application must implement GeneratedComponentManager, and its component must be an
        // AppComponent; otherwise this cast throws a ClassCastException.
        val appComponent = (owner.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The cast to T is unchecked, so callers must request ComponentViewModel.
        @Suppress("UNCHECKED_CAST")
        return ComponentViewModel(ViewModelComponent(appComponent)) as T
    }
}
