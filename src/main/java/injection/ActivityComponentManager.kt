/*
 * Supplies a dependency component for an activity, created once per manager and then cached. The
 * MainActivity constructor makes kind 0 and builds a kind 1 manager over the same activity as its
 * delegate. Kind 0 builds its component from that delegate's entry point, so the activity
 * component depends on the retained one. Kind 1 fetches a ComponentViewModel from the owner's
 * ViewModelStore under the default key, so its component lasts as long as that ViewModel. Both
 * kinds use double-checked locking on a volatile field guarded by a private lock.
 */
package injection

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity as ViewModelOwner
import app.di2.ActivityComponent
import app.di2.ViewModelComponent
import androidx.lifecycle.ViewModelProvider
import com.gartenia.callerid.MainActivity
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import injection.factory.ViewModelFactory

/**
 * [kind] 0 manages the activity component, [kind] 1 the retained component
 * kept in a ViewModel of the owner.
 */
class ActivityComponentManager : GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a component published by
     * another thread.
     */
    @Volatile
    var component: Any? = null
    val kind: Int
    val host: ViewModelOwner
    /**
     * For kind 0 this is the inner kind 1 manager; for kind 1 it is the owner itself, which is
     * handed to the ViewModel factory.
     */
    val delegate: Any
    val lock = Any()

    constructor(activity: MainActivity) {
        this.kind = 0
        this.host = activity
        this.delegate = ActivityComponentManager(activity as ViewModelOwner)
    }

    constructor(owner: ViewModelOwner) {
        this.kind = 1
        this.host = owner
        this.delegate = owner
    }

    override fun generatedComponent(): Any {
        if (kind == 0) {
            if (component == null) {
                synchronized(lock) {
                    if (component == null) {
                        component = createActivityComponent()
                    }
                }
            }
            return component as Any
        }
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    // ViewModelProvider calls this factory only when no ViewModel is stored under
                    // the key yet, so the component is built once per store.
                    val factory = ViewModelFactory(1, delegate as ViewModelOwner)
                    val vmStore = ViewModelProvider(
                        host.viewModelStore,
                        factory,
                        host.defaultViewModelCreationExtras
                    )
                    val vmClass = ComponentViewModel::class
                    val name = vmClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // Follows ViewModelProvider's default-key format, so a lookup by class alone
                    // reaches the same stored instance.
                    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
                    component = (vmStore.get(key, vmClass) as ComponentViewModel).component
                }
            }
        }
        return component as Any
    }

    fun createActivityComponent(): ActivityComponent {
        val activity: Activity = host as MainActivity
        // Fails fast when the application is not a generated component manager. The message tells
        // a plain Application class, which suggests a missing manifest name, apart from any other
        // class.
        if (activity.application !is GeneratedComponentManager<*>) {
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. ${
                    if (Application::class.java == activity.application.javaClass)
                        "Did you forget to specify your Application's class name in your manifest's " +
                            "<application />'s android:name attribute?"
                    else
                        "Found: ${activity.application.javaClass}"
                }"
            )
        }
        // EntryPoints.get asks the delegate for its generated component, which triggers the kind 1
        // retained lookup. That same object is then cast to supply both the app and the retained
        // components.
        val builderMarker = EntryPoints.get(
            delegate, ActivityComponentBuilder::class.java
        ) as ActivityComponentBuilder
        val retained = builderMarker as ViewModelComponent
        val parent = retained.retainedComponent
        return ActivityComponent(retained.appComponent, parent)
    }
}
