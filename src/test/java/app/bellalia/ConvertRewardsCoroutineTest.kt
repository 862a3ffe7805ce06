/*
 * Checks that shared-reward points are converted only once. The backend holds 30 reward points for
 * user 7, and the first ConvertRewardsCoroutine run reports 30 converted. A second run with the
 * same credentials must end with an error and with loading cleared.
 */
package app.bellalia

import app.di2.AppComponent
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConvertRewardsCoroutineTest {
    @Test
    fun pointsEarnedBySharingAreConvertedOnce() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addRewardPoints("7", 30)
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        // UiState wraps the repository taken from the app component, so the coroutine talks to the
        // backend set above.
        val state = UiState(component.shareRewardRepository.get() as ShareRewardRepository)

        ConvertRewardsCoroutine(state, 7, "key-7", "device-7", "1.0").invokeSuspend()
        assertEquals(30, state.convertedPoints.value)
        ConvertRewardsCoroutine(state, 7, "key-7", "device-7", "1.0").invokeSuspend()
        backend.stop()

        assertNotNull(state.errorMessage.value)
        assertFalse(state.isLoading.value)
    }
}
