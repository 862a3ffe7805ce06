/*
 * A marker type; unitAction wraps an anonymous, empty Actionable in an Action.
 */
package com.solvidor.clientcore.redux

interface Actionable

internal val unitAction: Action<*> = Action(object : Actionable {})
