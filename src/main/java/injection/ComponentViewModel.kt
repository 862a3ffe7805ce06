package injection

import androidx.lifecycle.ViewModel
import app.di2.ViewModelComponent

/** Keeps the retained component in the activity's ViewModelStore. */
class ComponentViewModel(val component: ViewModelComponent) : ViewModel()
