/*
 * Builds each injectable object on request, choosing by the integer id it was created with. get()
 * switches on that id, and most branches pull their own dependencies back through the component's
 * provider fields. Asking for one object can therefore build a chain: id 0 (UserRepository)
 * reaches ids 1, 2, 3, 5 and 6, and id 3 in turn reaches 4. Ids 5, 6 and 8 keep a process-wide
 * instance in their class's static instance field under a double-checked lock. An unknown id
 * throws.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.analytics.WebAnalyticsRepository
import app.api.AesEncryptor
import app.api.AppInfoProvider
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.blocklist.BlockListRepository
import app.callerid.setup.ContextStore
import app.callerid.setup.PreferenceStore
import api.PingApi
import api.TimeoutErrorInterceptor
import callerid.verification.LoginServiceRepository
import app.callerid.verification.WebSubscriptionRepository
import app.calllog.WebCallLogRepository
import app.contacts.WebContactsRepository
import app.di.SubscriptionsProvider
import app.notifications.WebNotificationRepository
import app.search.SearchRepository
import app.bellalia.ShareRewardRepository
import app.subscriptions.SubscriptionsRepository
import app.text.LanguageRepository
import app.ui.numbers.UserRepository
import com.gartenia.callerid.room.AppDatabase
import retrofit2.converter.gson.GsonConverterFactory
import androidx.room.Room
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import com.google.gson.Gson as JsonMapper
import retrofit2.Retrofit as RestClient
import dagger.hilt.android.internal.Contexts as ContextUtils
import java.util.concurrent.TimeUnit

/**
 * component supplies the Context and the other providers, and id fixes which object get() makes.
 */
class DependencyProvider(
    val component: AppComponent,
    val id: Int
) : UnaryFunction {
    /**
     * The ids are not listed in numeric order: 24, 16, 23 and 25 come after 22, so search by
     * number rather than by position.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> UserRepository(
                context = AppComponent.resolveApplicationContext(component),
                preferences = component.preferences.get() as SharedPreferences,
                encryptionService = component.aesEncryptor.get() as AesEncryptor,
                retrofitFactory = component.remoteConfig.get() as LazyServiceHolder,
                deviceIds = component.contextStore.get() as ContextStore,
                deviceInfos = component.preferenceStore.get() as PreferenceStore,
            )

            // Opens the private preferences file by its fixed name. Android returns the same
            // SharedPreferences object for the same name within a process.
            1 -> {
                val context: Context = ContextUtils.getApplication(component.appContext.context)
                dagger.internal.Preconditions.checkNotNull(context)
                context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            }

            2 -> AesEncryptor()
            // Wraps the ConfigRepository from id 4. The remote repositories below receive this
            // holder through the component field named remoteConfig.
            3 -> LazyServiceHolder(component.remoteConfigHelper.get() as ConfigRepository)
            4 -> ConfigRepository()
            // Double-checked singleton. The first null test skips the lock once a store exists,
            // and the second test inside synchronized keeps two threads that both saw null from
            // each creating a store. The store is built from applicationContext, not from the
            // module's context itself.
            5 -> {
                val context = component.appContext.context
                dagger.internal.Preconditions.checkNotNull(context)
                var store = ContextStore.instance
                if (store == null) {
                    synchronized(ContextStore) {
                        store = ContextStore.instance
                        if (store == null) {
                            store = ContextStore(context.applicationContext)
                            ContextStore.instance = store
                        }
                    }
                }
                store
            }

            // Same double-checked pattern as id 5, locking on PreferenceStore's companion instead.
            6 -> {
                val context = component.appContext.context
                dagger.internal.Preconditions.checkNotNull(context)
                var store = PreferenceStore.instance
                if (store == null) {
                    synchronized(PreferenceStore) {
                        store = PreferenceStore.instance
                        if (store == null) {
                            store = PreferenceStore(context.applicationContext)
                            PreferenceStore.instance = store
                        }
                    }
                }
                store
            }

            7 -> SearchRepository(
                context = AppComponent.resolveApplicationContext(component),
                retrofitFactory = component.remoteConfig.get() as LazyServiceHolder,
                encryptionService = component.aesEncryptor.get() as AesEncryptor,
                database = component.database.get() as AppDatabase
            )

            // Shares one Room database per process through AppDatabase.instance, locked the same
            // way as id 5. Ids 7 and 13 reach it through component.database.
            8 -> {
                val context = AppComponent.resolveApplicationContext(component)
                var database = AppDatabase.instance
                if (database == null) {
                    synchronized(AppDatabase) {
                        database = AppDatabase.instance
                        if (database == null) {
                            val builder = Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java,
                                "app_database"
                            )
                            // When there is no migration path from the stored schema version, Room
                            // drops and recreates the tables, losing their rows, instead of
                            // throwing. The next line extends this to downgrades.
                            builder.fallbackToDestructiveMigration()
                            builder.fallbackToDestructiveMigrationOnDowngrade()
                            database = builder.build() as AppDatabase
                            AppDatabase.instance = database
                        }
                    }
                }
                database
            }

            // Passes the Application itself rather than its applicationContext.
            9 -> {
                val application = ContextUtils.getApplication(component.appContext.context)
                dagger.internal.Preconditions.checkNotNull(application)
                BillingProvider(application)
            }

            10 -> ServicesRepository(
                application = AppComponent.resolveApplicationContext(component),
                retrofitFactory = component.remoteConfig.get() as LazyServiceHolder,
                encryptionService = component.aesEncryptor.get() as AesEncryptor,
            )

            11 -> WebAnalyticsRepository(
                context = AppComponent.resolveApplicationContext(component),
                apiService = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            12 -> WebSubscriptionRepository(
                context = AppComponent.resolveApplicationContext(component),
                apiService = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            13 -> BlockListRepository(
                context = AppComponent.resolveApplicationContext(component),
                appConfigManager = component.remoteConfig.get() as LazyServiceHolder,
                database = component.database.get() as AppDatabase,
            )

            14 -> WebContactsRepository(
                context = AppComponent.resolveApplicationContext(component),
                apiService = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            // Retrofit generates a PingApi implementation whose calls go to the base URL set in id
            // 16.
            15 -> (component.retrofit.get() as RestClient).create(PingApi::class.java)
            22 -> ShareRewardRepository(
                context = AppComponent.resolveApplicationContext(component),
                retrofitFactory = component.remoteConfig.get() as LazyServiceHolder,
                encryptionService = component.aesEncryptor.get() as AesEncryptor,
            )

            // Reads the client from id 25 and returns the SubscriptionsProvider made inside let.
            // Id 23 casts it back to SubscriptionsProvider.
            24 -> (component.httpClientProvider.get() as HttpClient)
                .let {
                    val provider = SubscriptionsProvider()
                    JsonMapper()
                    kotlinx.coroutines.channels.Channel<Any?>(6, onUndeliveredElement = null)
                    provider
                }

            // Builds a Retrofit for the ping API with its own OkHttp client rather than the one
            // from id 25. It allows 60 s to connect, 120 s per read and 60 s for the whole call.
            // callTimeout spans connecting, writing and reading together, so a call is cut off at
            // 60 s even while a read is still inside its 120 s.
            16 -> {
                val builderFactory = RestClient.Builder()
                builderFactory.baseUrl("https://api.country.is/")
                val clientBuilder = HttpClientBuilder()
                clientBuilder.interceptors().add(TimeoutErrorInterceptor(0))
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(60L, unit)
                clientBuilder.readTimeout(120L, unit)
                clientBuilder.callTimeout(60L, unit)
                builderFactory.client(clientBuilder.build())
                // Gson converts request and response bodies to and from the PingApi types.
                builderFactory.addConverterFactory(GsonConverterFactory.create(JsonMapper()))
                builderFactory.build()
            }

            // Reads and writes language settings through the DataStore from id 18.
            17 -> LanguageRepository(component.preferencesRepository.get() as DataStore<Preferences>)
            18 -> {
                val context = component.appContext.context
                dagger.internal.Preconditions.checkNotNull(context)
                // AppInfoProvider is passed as the produceFile function that names the backing
                // file. DataStore allows only one active instance per file within a process.
                PreferenceDataStoreFactory.create(produceFile = AppInfoProvider(context, 0))
            }

            19 -> WebCallLogRepository(
                context = AppComponent.resolveApplicationContext(component),
                appConfigManager = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            20 -> WebNotificationRepository(
                context = AppComponent.resolveApplicationContext(component),
                apiService = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            21 -> LoginServiceRepository(
                context = AppComponent.resolveApplicationContext(component),
                retrofitFactory = component.remoteConfig.get() as LazyServiceHolder,
                encryptionService = component.aesEncryptor.get() as AesEncryptor,
            )

            23 -> SubscriptionsRepository(
                client = component.subscriptionsProvider.get() as SubscriptionsProvider,
                apiService = component.remoteConfig.get() as LazyServiceHolder,
                encryptor = component.aesEncryptor.get() as AesEncryptor,
            )

            // Id 25 builds a fresh client each time get() runs. Any id outside 0 to 25, such as
            // 26, falls to the else branch below and throws AssertionError carrying the id.
            25 -> createOkHttpClient()
            else -> throw AssertionError(id)
        }
    }

    companion object {
        /**
         * Uses the same interceptor as the client of id 16, but allows 30 s each for connecting,
         * for each read and for the whole call.
         */
        private fun createOkHttpClient(): HttpClient {
            val builder = HttpClientBuilder()
            builder.interceptors().add(TimeoutErrorInterceptor(0))
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30L, unit)
            builder.callTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            return builder.build()
        }
    }
}
