// Stands for the public wrapper Hilt's processor generates for its package-private
// HiltViewModelFactory.ActivityCreatorEntryPoint, so that an activity component can serve it.
package dagger.hilt.android.internal.lifecycle;

public interface ActivityViewModelEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
