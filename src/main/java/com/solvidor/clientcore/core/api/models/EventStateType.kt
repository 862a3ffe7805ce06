/*
 * Six event states, including REJECTED, UNDELIVERABLE and a NONE value.
 */
package com.solvidor.clientcore.core.api.models

enum class EventStateType { SEEN, DELIVERED, SUBMITTED, REJECTED, UNDELIVERABLE, NONE }
