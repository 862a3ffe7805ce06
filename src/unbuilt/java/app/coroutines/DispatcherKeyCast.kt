/*
 * Casts a context element to TaskDispatcher, returning null for any other element.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object DispatcherKeyCast : (CoroutineContext.Element) -> TaskDispatcher? {

	override fun invoke(argumentValue : CoroutineContext.Element) : TaskDispatcher? = argumentValue as? TaskDispatcher
}
