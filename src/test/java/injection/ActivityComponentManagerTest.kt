/*
 * Checks the activity component that MainActivity creates. Asking twice returns the same instance.
 * Its appComponent is the application's own component, and a new ActivityComponentManager for the
 * same activity returns a component with the same retainedComponent.
 */
package injection

import app.di2.ActivityComponent
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.MainActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityComponentManagerTest {
    @Test
    fun activityComponentIsParentedByTheApplicationComponent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = activity.generatedComponent() as ActivityComponent

        // A second call returns the cached instance, not a new one.
        assertSame(component, activity.generatedComponent())
        assertSame((activity.application as CallerIdApp).generatedComponent(), component.appComponent)
        // A separate manager for the same activity shares the retained component.
        assertSame(component.retainedComponent, ActivityComponentManager(activity).generatedComponent().let { (it as ActivityComponent).retainedComponent })
    }
}
