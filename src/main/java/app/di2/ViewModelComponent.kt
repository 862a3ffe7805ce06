package app.di2

import dagger.hilt.internal.GeneratedComponent
import injection.ActivityComponentBuilder

/**
 * The component retained across configuration changes (kept in a ViewModel of the activity); it
 * parents each activity component.
 */
class ViewModelComponent(val appComponent: AppComponent) : GeneratedComponent, ActivityComponentBuilder {
    val retainedComponent: ViewModelComponent = this
}
