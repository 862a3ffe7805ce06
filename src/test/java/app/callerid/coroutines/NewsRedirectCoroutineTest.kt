package app.callerid.coroutines

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.news.NewsViewModel
import app.notifications.WebNotificationRepository
import backend.CallerIdBackend
import com.gartenia.callerid.model.home.news.NewsResponse
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class NewsRedirectCoroutineTest {
    @Test
    fun anEmptyFeedIsReloadedForTheUser() {
        val backend = CallerIdBackend().start()
        backend.addNotification(7, "Try the second number", "second_number")
        backend.useAsAppBackend()
        val news = NewsViewModel(
            WebNotificationRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        val user = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)

        NewsRedirectCoroutine(news, null, mutableStateOf<Any?>(NewsResponse(emptyList(), emptyList(), null)), mutableStateOf<Any?>(user), Locale("en"), null)
            .invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (news.news.value == null && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        backend.stop()

        assertEquals("second_number", news.news.value!!.notifications!!.single().tag)
    }
}
