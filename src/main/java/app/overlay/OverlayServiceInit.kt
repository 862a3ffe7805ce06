/*
 * Sets up an OverlayService to act as its own lifecycle and view model owner. It fills the
 * service's language repository and use case, creates three view models, each from its own factory
 * and ViewModelStore, restores saved state, moves the lifecycle to CREATED and fetches the window
 * manager. The service fields are assigned in an order where each later step reads a field set
 * earlier.
 */
package app.overlay

import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.lookup.CallLookupViewModel as CallLogViewModel
import app.text.LanguageRepository
import app.keypad.LanguageUseCase
import app.language.LanguageViewModelFactory
import app.ui.numbers.UserViewModel
import app.search.SearchViewModel
import com.gartenia.callerid.androidServices.OverlayService

/**
 * Sets up the overlay service's view models, lifecycle state and window manager.
 */
class OverlayServiceInit(private val service: OverlayService) {
    suspend operator fun invoke() {
        val dataStoreProvider = service.dataStore
        // This must be assigned before the use cases below, which read it back from the service.
        service.languageRepository = LanguageRepository(dataStoreProvider)

        val langRepo = service.languageRepository
        service.saveLanguageUseCase = LanguageUseCase(langRepo, 1)

        val languageUseCase = service.saveLanguageUseCase
        // There are two LanguageUseCase instances over the same repository, differing only in the
        // integer argument; only the one built with 1 is kept on the service.
        val languageUseCaseObj = LanguageUseCase(langRepo, 0)

        val overlayFactory = LanguageViewModelFactory(languageUseCase, languageUseCaseObj)
        val userFactory = OverlayViewModelFactory(service.userRepository)
        val searchFactory = OverlayViewModelFactory(service.searchRepository)

        // Use the service's default creation extras when it provides them
        val extrasOwner: Any = service
        val hasDefaultExtras = extrasOwner is HasDefaultViewModelProviderFactory

        // Each view model gets a fresh ViewModelStore, so none share a store. The stores are
        // cleared when the service lifecycle reaches destroy.
        val overlayStore = ViewModelStore()
        val userStore = ViewModelStore()
        val searchStore = ViewModelStore()
        // The observer is registered before the view models exist; on destroy, clear() calls
        // onCleared on every view model held in the three stores.
        service.lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                overlayStore.clear()
                userStore.clear()
                searchStore.clear()
            }
        })
        // Indexing by class creates the view model through the factory the first time and returns
        // the same instance from that store afterwards.
        service.overlayState = ViewModelProvider(
            overlayStore,
            overlayFactory,
            if (hasDefaultExtras) (extrasOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
        )[CallLogViewModel::class.java]
        service.overlayUi = ViewModelProvider(
            userStore,
            userFactory,
            if (hasDefaultExtras) (extrasOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
        )[UserViewModel::class.java]
        service.settingsHolder = ViewModelProvider(
            searchStore,
            searchFactory,
            if (hasDefaultExtras) (extrasOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
        )[SearchViewModel::class.java]

        // Restore runs while the lifecycle is still in its initial state, because the androidx
        // saved-state controller rejects attaching after the lifecycle has moved on; this call
        // must stay before the CREATED assignment.
        service.savedStateController.performRestore(null)
        service.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        service.windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
