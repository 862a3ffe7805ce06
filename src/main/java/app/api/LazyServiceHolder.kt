package app.api

import api.TimeoutErrorInterceptor
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client for the app's API once, on first await, from the base URL that
 * ConfigRepository supplies.
 */
class LazyServiceHolder(private val configRepository: ConfigRepository) {
    private val lock = Mutex()
    private var service: Retrofit? = null

    suspend fun awaitService(): Retrofit = lock.withLock {
        service ?: Retrofit.Builder()
            .baseUrl(configRepository.fetchBaseUrl())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(TimeoutErrorInterceptor(0))
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(120L, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { service = it }
    }
}
