// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screens

import app.call.VoiceViewModel as ContactSearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.search.Contact
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Starts a call only when a query is present, nothing is loading and a number is selected; it has
 * no resume points, so invokeSuspend runs straight through.
 */
internal class SearchContactJob(
    val onSearchStart: Function0<Any?>,
    val viewModel: ContactSearchViewModel,
    val repository: UserViewModel,
    val queryState: a0.X_2<Any?>,
    val loadingState: a0.X_2<Any?>,
    val selectedState: a0.X_2<Any?>,
    val phoneNumber: String,
    val contact: Contact?,
    val resultState: a0.X_2<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<app.coroutines.C_2, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SearchContactJob(
            onSearchStart, viewModel, repository, queryState, loadingState, selectedState, phoneNumber, contact,
            resultState, completion as Continuation<Any?>
        ) as Continuation<Unit>

    /**
     * The result of invokeSuspend is discarded, and Unit is returned in every case.
     */
    override fun invoke(p1: app.coroutines.C_2, p2: Continuation<Any?>): Any? {
        val job = create(p1, p2) as SearchContactJob
        job.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val query: a0.Q0_2<Any?> = queryState
        // For example, query "123" with loading false and a selected number starts the call; an
        // empty or null query, a true loading flag or no selection leaves everything untouched.
        val value = query.value as String?
        if ((value != null && value.length > 0) && !(loadingState.value as Boolean) &&
            (selectedState.value as com.gartenia.callerid.model.secondnumber.Number?) != null
        ) {
            onSearchStart.invoke()
            // The query is read again after onSearchStart runs, and null becomes the empty string.
            val value1 = query.value as String?
            val s = value1 ?: ""
            // Only an exact true from enabledFlow.b() counts; false or null both give false.
            val a1 = repository.enabledFlow.b() == true
            viewModel.startCall(
                s, a1,
                onStateChange = SecondNumberActions3(selectedState, viewModel, resultState, phoneNumber, repository, contact, 1)
            )
        }
        return Unit
    }
}
