package app.di2

import dagger.hilt.android.internal.lifecycle.ActivityViewModelEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The component of one activity instance, under the retained and application components. */
class ActivityComponent(val appComponent: AppComponent, val retainedComponent: ViewModelComponent) : GeneratedComponent,
    ActivityViewModelEntryPoint {
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = HiltViewModels(appComponent).keys

    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder = HiltViewModels(appComponent)
}
