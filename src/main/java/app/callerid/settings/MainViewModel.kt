package app.callerid.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model whose result ClickActionLambda kind 13 clears after going back. */
class MainViewModel : ViewModel() {
    val resultState = MutableLiveData<Any?>()
}
