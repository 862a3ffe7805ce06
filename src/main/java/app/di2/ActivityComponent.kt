package app.di2

import dagger.hilt.internal.GeneratedComponent

/** The component of one activity instance, under the retained and application components. */
class ActivityComponent(val appComponent: AppComponent, val retainedComponent: ViewModelComponent) : GeneratedComponent
