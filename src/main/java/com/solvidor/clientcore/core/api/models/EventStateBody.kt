/*
 * Holds one integer event id, with value equality and copy from the data class.
 */
package com.solvidor.clientcore.core.api.models

data class EventStateBody(val eventId: Int)
