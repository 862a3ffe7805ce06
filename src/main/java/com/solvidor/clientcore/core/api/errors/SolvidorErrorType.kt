/*
 * Five broad error categories, ranging from session and network errors to unknown ones.
 */
package com.solvidor.clientcore.core.api.errors

enum class SolvidorErrorType { SESSION_ERROR, CS_ERROR, NETWORK_ERROR, INTERNAL_ERROR, UNKNOWN_ERROR }
