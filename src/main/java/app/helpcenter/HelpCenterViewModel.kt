package app.helpcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the help center screen; HelpCenterLoadCoroutine fills it from the repository. */
class HelpCenterViewModel(val repository: HelpCenterRepository) : ViewModel() {
    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<String?>(null)
    /** The help categories. */
    val dataLiveData = MutableLiveData<Any?>(emptyList<Any>())
}
