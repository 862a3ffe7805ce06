/*
 * Runs InstallationIdRegistrar.register and checks that the installation-id state ends up non-null
 * and equal to the id that Firebase Installations reports for the app.
 */
package app.callerid.ui3

import androidx.compose.runtime.mutableStateOf
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallationIdRegistrarTest {
    @Test
    fun theInstallationIdIsKept() = runBlocking {
        val installationId = mutableStateOf<String?>(null)

        with(InstallationIdRegistrar(installationId)) { register() }

        assertNotNull(installationId.value)
        // Task.result throws if the task has not completed, so this line also requires the id
        // lookup to be finished by now.
        assertEquals(FirebaseInstallations.getInstance().id.result, installationId.value)
    }
}
