/*
 * Member states: invited, joined, left, or UNKNOWN.
 */
package com.solvidor.clientcore.core.api.models

enum class MemberState { INVITED, JOINED, LEFT, UNKNOWN }
