/*
 * Builds the per-service component that Hilt's service component manager requests for each
 * service. The builder receives the service first, and the component then keeps both the service
 * and the application-wide component.
 */
package di

import android.app.Service
import app.di2.AppComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import overlay.CallScreeningServiceInjector
import overlay.CallingOverlayServiceInjector
import overlay.OverlayServiceInjector

/**
 * One service's component, under the application's [singletonComponent]: what Hilt's
 * ServiceComponentManager hands each service as its generated component.
 */
class ServiceComponentImpl(val singletonComponent: AppComponent, val service: Service) :
    ServiceComponent,
    CallingOverlayServiceInjector,
    CallScreeningServiceInjector,
    OverlayServiceInjector {

    /**
     * Made with the application component; it collects one service before build.
     */
    class Builder(private val singletonComponent: AppComponent) : ServiceComponentBuilder {
        private var service: Service? = null

        /**
         * Returns the builder itself so service() and build() can be chained.
         */
        override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

        /**
         * service() must be called first; otherwise the !! throws a NullPointerException.
         */
        override fun build(): ServiceComponent = ServiceComponentImpl(singletonComponent, service!!)
    }
}
