/*
 * A marker type with no members of its own.
 */
package com.solvidor.clientcore.core.actions

interface CSEvent
