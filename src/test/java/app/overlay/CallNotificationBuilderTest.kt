/*
 * Builds a call notification for a found caller and checks what gets posted. The title must be the
 * search result's name, the text must put the country name and the number on two lines, and there
 * must be one View Details action. The permission is granted on the shadow application before
 * posting.
 */
package app.overlay

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.SearchByNumberResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallNotificationBuilderTest {
    @Test
    fun foundCallerIsNotifiedWithCountryAndNumber() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val result = mutableStateOf(SearchByNumberResponse("Alice Smith", "Vodafone", 0, emptyList()))
        val notify = CallNotificationBuilder(false, Country("Egypt", "مصر", "EG", "20"), null, result, app, true, "+201001234567")

        // Invoking the builder with a small bitmap is what posts the notification.
        notify(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        // single() fails the test if no notification or more than one was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Alice Smith", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Call from Egypt\n+201001234567", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("View Details", posted.actions.single().title)
    }
}
