package app.di2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.keypad.loadCallLogState
import com.gartenia.callerid.MainActivity
import model.CallerIdModel

/** Loads the stored user for the screens the start opens, and applies the app language saved last. */
suspend fun loadCallerData(
    model: CallerIdModel,
    activity: MainActivity,
    context: Context,
    searchText: MutableState<String>
) {
    model.userViewModel.refreshUser()
    loadCallLogState(model.callLookupViewModel, context, activity.resources)
}
