package outline

import app.di2.AppComponent
import app.di2.DependencyProvider
import app.di2.UnaryFunction
import dagger.internal.DoubleCheck

/** Calls R8 outlined from several classes. */
object Outlines {
    /** A component's provider for [id]: built on the first get, then the same instance. */
    @JvmStatic
    fun provider(component: AppComponent, id: Int): UnaryFunction =
        DoubleCheck.provider(DependencyProvider(component, id) as UnaryFunction)
}
