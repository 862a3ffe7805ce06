/*
 * One object serves as the view-model component's builder, the component itself and the factories
 * entry point. savedStateHandle, viewModelLifecycle and build each return this same instance, so
 * the handle and lifecycle are dropped and every view model is built from appComponent's bindings
 * alone. The provider map is the single table: HiltViewModelFactory looks a requested class up in
 * it, and keys reports the same classes to ActivityComponent.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.helpcenter.HelpCenterRepository
import app.helpcenter.HelpCenterViewModel
import app.ui.numbers.RemoteConfigViewModel
import app.ui.numbers.UserRepository
import callerid.verification.CallerIdVerifier
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.LoginServiceRepository
import callerid.verification.LoginViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent as HiltViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** Hilt's view-model component: the view models screens take through hiltViewModel(), built from the app's component. */
class HiltViewModels(val appComponent: AppComponent) : ViewModelComponentBuilder, HiltViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Each Provider constructs a new view model on every call. The repositories for HelpCenter and
     * CheckUser are built inside the lambda, so each view model gets its own.
     */
    private val providers: Map<Class<*>, Provider<ViewModel>> = mapOf(
        HelpCenterViewModel::class.java to Provider {
            // Takes the application context from appComponent, and the remote-config and encryptor
            // bindings from their providers, cast to their types.
            HelpCenterViewModel(HelpCenterRepository(AppComponent.resolveApplicationContext(appComponent),
                appComponent.remoteConfig.get() as LazyServiceHolder, appComponent.aesEncryptor.get() as AesEncryptor))
        },
        RemoteConfigViewModel::class.java to Provider { RemoteConfigViewModel(appComponent.remoteConfigHelper.get() as ConfigRepository) },
        CheckUserViewModel::class.java to Provider {
            // Pairs a fresh CheckUserRepository with appComponent's userRepository binding.
            CheckUserViewModel(CheckUserRepository(AppComponent.resolveApplicationContext(appComponent),
                appComponent.remoteConfig.get() as LazyServiceHolder, appComponent.aesEncryptor.get() as AesEncryptor),
                appComponent.userRepository.get() as UserRepository)
        },
        CallerIdVerifier::class.java to Provider { CallerIdVerifier(appComponent.loginServiceRepository.get() as LoginServiceRepository) },
        LoginViewModel::class.java to Provider { LoginViewModel() }
    )

    /**
     * Recomputed on each read, with every class mapped to false. A view model added to providers
     * appears here too.
     */
    val keys: Map<Class<*>, Boolean> get() = providers.mapValues { false }

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): HiltViewModelComponent = this

    /**
     * A class missing from this map has no provider in this component.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = providers

    /**
     * No view model here is built with assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
