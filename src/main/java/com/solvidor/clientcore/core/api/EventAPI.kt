/*
 * Lets a caller register an EventListener through onEvent.
 */
package com.solvidor.clientcore.core.api

interface EventAPI {
    fun onEvent(listener: EventListener)
}
