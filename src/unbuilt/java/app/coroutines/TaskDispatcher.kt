/*
 * Base coroutine dispatcher stored under ContinuationInterceptor.Key that also answers
 * DispatcherKey lookups whose base chain reaches that key. Subclasses implement dispatch, which
 * dispatchInternal forwards to, and limitedParallelism wraps this dispatcher after validating the
 * count.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import concurrency.LimitedDispatcher
import concurrency.checkParallelism

abstract class TaskDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {
	
	override fun <E : CoroutineContext.Element> get(key : CoroutineContext.Key<E>) : E? {
		
		if (key is DispatcherKey) {
			
			// A derived key matches through its topKey, and safeCast then rejects instances of the
			// wrong subtype by yielding null.
			if (this.key === key || key.topKey === this.key) {
				
				val dispatcher = key.safeCast(this)
				if (dispatcher != null) {
					@Suppress("UNCHECKED_CAST") return dispatcher as E
				}
			}
		} else if (ContinuationInterceptor.Key === key) {
			@Suppress("UNCHECKED_CAST") return this as E
		}
		return null
	}
	
	open fun dispatchInternal(context : CoroutineContext, block : Runnable) {
		
		dispatch(context, block)
	}
	
	abstract fun dispatch(context : CoroutineContext, block : Runnable)
	
	open fun isDispatchNeeded() : Boolean {
		// By default only MainDispatcher instances skip dispatching, and subclasses may override
		// this.
		return this !is MainDispatcher
	}
	
	open fun limitedParallelism(parallelism : Int) : TaskDispatcher {
		
		checkParallelism(parallelism)
		
		return LimitedDispatcher(this, parallelism)
	}
	
	override fun minusKey(key : CoroutineContext.Key<*>) : CoroutineContext {
		
		// Removal mirrors get: the element disappears only when get with the same key would return
		// it.
		return if (key is DispatcherKey) if ((this.key === key || key.topKey === this.key) && key.safeCast(
				this) != null
		) EmptyCoroutineContext
		else this else if (ContinuationInterceptor.Key === key) {
			EmptyCoroutineContext
		} else this
	}
	
	override fun toString() : String = "${javaClass.simpleName}@$hexAddress"
	
	companion object {
		
		@JvmField
		val Key = DispatcherKey(ContinuationInterceptor.Key, DispatcherKeyCast)
	}
}
