/*
 * Holds reducers keyed by their class and a middleware chain around dispatch. Each dispatch runs
 * every reducer on the action, gathers the subscribers of reducers whose processAction returned
 * true, and calls them only after all reducers have run. getState and subscribe throw
 * IllegalStateException for a class not passed to setReducers.
 */
package com.solvidor.clientcore.redux

import kotlin.reflect.KClass

class Store {
    /**
     * This default ignores the dispatch function, so reducers run only once setMiddleware installs
     * a chain that calls it.
     */
    private var middleware: ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> = { _ -> { a: Action<*> -> a } }
    private var reducers: Map<KClass<*>, Reducer<*>> = mutableMapOf()


    fun dispatch(action: Action<*>) {
        val dispatcher = { a: Action<*> ->
            val subscriptions = reducers.values.fold(mutableListOf<StoredSubscription>()) { result, reducer ->
                when (reducer.processAction(a)) {
                    // With two reducers returning true, both subscriber lists are appended in map
                    // order.
                    true -> result.apply { addAll(reducer.subscribers) }
                    else -> result
                }
            }
            subscriptions.forEach {
                it.callback()
            }
            a
        }
        middleware(dispatcher)(action)
    }

    fun <A, B : Reducer<A>> getState(key: KClass<B>): A {
        val reducer = reducers[key]
        checkNotNull(reducer) { "$key" }
        return (reducer as B).state
    }

    fun setMiddleware(fn: (Store) -> ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*>) {
        middleware = fn(this@Store)
    }

    internal fun setReducers(reducers: List<Reducer<*>>) {
        // If two reducers share a class, the later one replaces the earlier.
        this.reducers = reducers.associateBy { it::class }
    }

    fun <A, B : Reducer<A>> subscribe(
        key: KClass<B>,
        storedSubscription: Function0<StoredSubscription>
    ): Function0<Unit> {
        val reducer = reducers[key]
        checkNotNull(reducer) { "$key" }
        val subscription = storedSubscription()
        val subscriber = (reducer as B).subscribers
        subscriber.add(subscription)
        // The returned function removes this subscription from the reducer's list.
        return { subscriber -= subscription }

    }
}
