package app.callerid.numbers

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The numbers list's view model as ClickActionLambda kind 5 reloads it. */
abstract class NumbersViewModel : ViewModel() {
    abstract suspend fun loadNumbers()
}

/** The coroutine body of ClickActionLambda kind 5: the view model's load. */
fun NumbersLoadLambda(viewModel: NumbersViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.loadNumbers()
}
