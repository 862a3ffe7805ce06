package app.callerid.ui

import android.content.Context
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The application's component, for screens whose routes hand them no repository. */
fun appComponent(context: Context): AppComponent =
    (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
