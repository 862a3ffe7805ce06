/*
 * Builds each view model and repository the main screen reads once, when the model is constructed.
 * It takes the shared dependencies from the component's providers and casts each to its concrete
 * type. Three private values are resolved first: the application context, the service holder and
 * the encryptor. The repositories built here reuse those three. Some repositories come ready from
 * the component; others are created new for this model alone.
 */
package model

import androidx.lifecycle.ViewModel
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import app.blocklist.BlockListRepository
import app.call.VoiceViewModel
import app.di2.AppComponent
import app.lookup.CallLookupViewModel
import app.news.NewsViewModel
import app.notifications.WebNotificationRepository
import app.lorvitec.data.LorviTecRepository
import app.lorvitec.data.LorviTecViewModel
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
import app.search.SearchRepository
import app.search.SearchViewModel
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import app.settings.SettingsRepository
import app.text.LanguageRepository
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.room.AppDatabase

/** The main screen's view models, built once from the application's component and kept across configuration changes. */
class CallerIdModel(val component: AppComponent) : ViewModel() {
    /**
     * Must stay above the properties that use it. Kotlin initialises properties in declaration
     * order, so moving it below them would hand those repositories null.
     */
    private val context = AppComponent.resolveApplicationContext(component)
    /**
     * The remoteConfig provider's result is cast to the service holder. A provider of another type
     * throws ClassCastException here, when the model is constructed, not on first use.
     */
    private val services = component.remoteConfig.get() as LazyServiceHolder
    /**
     * The same encryptor instance is handed to both repositories below that take one.
     */
    private val encryptor = component.aesEncryptor.get() as AesEncryptor

    val userViewModel = UserViewModel(component.userRepository.get() as UserRepository)
    val callLookupViewModel = CallLookupViewModel(component.languageRepository.get() as LanguageRepository)
    val categoriesViewModel =
        CategoriesViewModel(CategoryRepository(context, services, component.database.get() as AppDatabase))
    /**
     * Created directly rather than taken from the component, and exposed as a bare repository with
     * no view model around it.
     */
    val settingsRepository = SettingsRepository()
    val subscriptionViewModel = SubscriptionViewModel(
        component.billingProvider.get() as BillingProvider,
        component.servicesRepository.get() as ServicesRepository
    )
    val searchViewModel = SearchViewModel(component.searchRepository.get() as SearchRepository)
    val lorviTecViewModel = LorviTecViewModel(LorviTecRepository(context, services, encryptor))
    val secondNumberViewModel = SecondNumberViewModel(SecondNumberRepository(context, services, encryptor))
    /**
     * Exposed as the component's own repository, with no view model wrapping it.
     */
    val blockListRepository = component.blockListRepository.get() as BlockListRepository
    val voiceViewModel = VoiceViewModel(context)
    val newsViewModel = NewsViewModel(component.notificationRepository.get() as WebNotificationRepository)
}
