package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * safeCast decides whether an element stored under topKey answers this key.
 */
class DispatcherKey(baseKey : CoroutineContext.Key<*>, val safeCast : (CoroutineContext.Element) -> TaskDispatcher?) : CoroutineContext.Key<TaskDispatcher> {
	
	// Keys derived from other dispatcher keys all share the same base key
	val topKey : CoroutineContext.Key<*> = if (baseKey is DispatcherKey) baseKey.topKey else baseKey
}
