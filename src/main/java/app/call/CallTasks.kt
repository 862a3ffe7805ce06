@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package app.call

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The in-call tasks CallActionRunnable launches on the view model's scope (kinds 0, 3 and 4). A
 * ringing invite's call id is in phoneNumberSource (CallEventHandler kind 2); an answered call's
 * in sessionSource (CallCallback kind 9). Each result goes to the CallCallback kind that handles it.
 */

/** Answers the ringing invite; CallCallback kind 9 takes the result and clears inCall. */
fun StartCallTask(vm: VoiceViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.inCallSource.value = true
    vm.clientSource.value?.answer(vm.phoneNumberSource.value ?: "", CallCallback(vm, 9))
}

/** Hangs up the answered call; CallCallback kind 11 resets the call state. */
fun EndCallTask(vm: VoiceViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.clientSource.value?.hangup(vm.sessionSource.value ?: "", CallCallback(vm, 11))
}

/** Rejects the ringing invite; CallCallback kind 13 resets the call state and deletes the session. */
fun RejectCallTask(vm: VoiceViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.clientSource.value?.reject(vm.phoneNumberSource.value ?: "", CallCallback(vm, 13))
}
