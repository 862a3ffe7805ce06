/*
 * Covers both constructors of InAppUpdateAction. With index 0, the action launches the image
 * picker and sets the prompt flag. With update info and an app update manager, it closes the
 * prompt. A recording launcher captures each launch input instead of starting an activity, so the
 * test can count launches across both steps.
 */
package app.callerid.ui3

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InAppUpdateActionTest {
    /**
     * Stores every launch input in launched. The contract getter throws
     * UnsupportedOperationException, so any path that reads it fails the test.
     */
    private class Recording : ActivityResultLauncher<Any>() {
        val launched = mutableListOf<Any?>()
        override fun launch(input: Any, options: ActivityOptionsCompat?) { launched.add(input) }
        override fun unregister() {}
        override val contract: ActivityResultContract<Any, *> get() = throw UnsupportedOperationException()
    }

    @Test
    fun thePickerOpensForImagesAndTheUpdatePromptCloses() {
        val launcher = Recording()
        val shown = mutableStateOf(false)
        val info = mutableStateOf<Any?>(null)

        InAppUpdateAction(launcher, shown, info, 0).invoke()
        assertEquals(listOf<Any?>("image/*"), launcher.launched)
        assertEquals(true, shown.value)

        val manager = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication())
        // The update info is read from the manager's task result and put into the shared info
        // state before the second action runs.
        info.value = manager.appUpdateInfo.result
        InAppUpdateAction(shown, info, manager, launcher).invoke()
        assertEquals(false, shown.value)
        // The size is still 1, so the second action launched nothing through this launcher; only
        // the picker input from the first step is recorded.
        assertEquals(1, launcher.launched.size)
    }
}
