/*
 * Holds one provider per dependency and hands typed objects to callers that need the user or
 * search repository or a service component builder. Each field is made by Outlines.provider from
 * this component and a number, and a field's get() yields an untyped value that the override
 * methods cast to its real type. The same numbers appear as ids in DependencyProvider.get. That
 * method reads these fields back from the component to wire one object into another, so the fields
 * form a graph whose context comes from appContext.
 */
package app.di2

import android.content.Context
import app.calllog.widget.CallLogWidgetProvider
import app.search.SearchRepository
import app.ui.numbers.UserRepository
import dagger.hilt.internal.GeneratedComponent as ComponentMarker
import inject.InjectorMarker
import dagger.hilt.components.SingletonComponent as ManagerMarker
import module.AppModule
import outline.Outlines
import dagger.hilt.android.internal.Contexts as ContextUtils
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import di.ServiceComponentImpl

/**
 * Dependency Injection Container implementation
 */
class AppComponent(val appContext: AppModule) :
    DependencyComponent,
    CallLogWidgetProvider,
    ServiceComponentBuilderEntryPoint,
    ComponentMarker,
    InjectorMarker,
    ManagerMarker {

    val self: AppComponent = this

    /**
     * The number is not the field's position. For example, remoteConfig gets 3 and
     * remoteConfigHelper gets 4, matching DependencyProvider, where id 3 builds a
     * LazyServiceHolder from the ConfigRepository of id 4.
     */
    val preferences: UnaryFunction = Outlines.provider(this, 1)
    val aesEncryptor: UnaryFunction = Outlines.provider(this, 2)
    val remoteConfigHelper: UnaryFunction = Outlines.provider(this, 4)
    val remoteConfig: UnaryFunction = Outlines.provider(this, 3)
    val contextStore: UnaryFunction = Outlines.provider(this, 5)
    val preferenceStore: UnaryFunction = Outlines.provider(this, 6)
    val userRepository: UnaryFunction = Outlines.provider(this, 0)
    val database: UnaryFunction = Outlines.provider(this, 8)
    val searchRepository: UnaryFunction = Outlines.provider(this, 7)
    val billingProvider: UnaryFunction = Outlines.provider(this, 9)
    val servicesRepository: UnaryFunction = Outlines.provider(this, 10)
    val analyticsRepository: UnaryFunction = Outlines.provider(this, 11)
    val subscriptionRepository: UnaryFunction = Outlines.provider(this, 12)
    val blockListRepository: UnaryFunction = Outlines.provider(this, 13)
    val contactsRepository: UnaryFunction = Outlines.provider(this, 14)
    val retrofit: UnaryFunction = Outlines.provider(this, 16)
    val pingApi: UnaryFunction = Outlines.provider(this, 15)
    val preferencesRepository: UnaryFunction = Outlines.provider(this, 18)
    val languageRepository: UnaryFunction = Outlines.provider(this, 17)
    val callLogRepository: UnaryFunction = Outlines.provider(this, 19)
    val notificationRepository: UnaryFunction = Outlines.provider(this, 20)
    val loginServiceRepository: UnaryFunction = Outlines.provider(this, 21)
    val shareRewardRepository: UnaryFunction = Outlines.provider(this, 22)
    val httpClientProvider: UnaryFunction = Outlines.provider(this, 25)
    val subscriptionsProvider: UnaryFunction = Outlines.provider(this, 24)
    val subscriptionsRepository: UnaryFunction = Outlines.provider(this, 23)

    /**
     * Each call goes through the provider's get() and a cast, so whether the same UserRepository
     * comes back depends on that provider, not on this method.
     */
    override fun userRepository(): UserRepository = userRepository.get() as UserRepository

    override fun searchRepository(): SearchRepository = searchRepository.get() as SearchRepository

    /**
     * A new builder bound to this component is made on every call.
     */
    override fun serviceComponentBuilder() = ServiceComponentImpl.Builder(this)

    companion object {
        @JvmStatic
        fun resolveApplicationContext(component: AppComponent): Context {
            val context: Context = ContextUtils.getApplication(component.appContext.context)
            dagger.internal.Preconditions.checkNotNull(context)
            return context.applicationContext
        }
    }
}
