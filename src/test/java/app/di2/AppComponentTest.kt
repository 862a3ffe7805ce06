/*
 * Checks that the application returns one generated component whose providers give a
 * UserRepository and a SearchRepository. The user repository, and DependencyProvider ids 5, 6 and
 * 8, return the same instance on every get, while id 0 builds a new one each time.
 */
package app.di2

import app.search.SearchRepository
import app.ui.numbers.UserRepository
import com.gartenia.callerid.CallerIdApp
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun applicationComponentHandsOutRepositories() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        assertSame(component, app.generatedComponent())

        assertTrue(component.userRepository.get() is UserRepository)
        assertTrue(component.searchRepository.get() is SearchRepository)
        assertSame(component.userRepository.get(), component.userRepository.get())

        // Two separate providers for the same id return one instance, so these objects are held by
        // the component, not by each provider.
        for (id in listOf(5, 6, 8)) {
            assertSame(DependencyProvider(component, id).get(), DependencyProvider(component, id).get())
        }
        // Id 0 produces a fresh object on every get.
        assertNotSame(DependencyProvider(component, 0).get(), DependencyProvider(component, 0).get())
    }
}
