/*
 * A marker grouping call events under Actionable; it declares no members.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Actionable

interface CallEvent : Actionable
