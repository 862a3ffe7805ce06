/*
 * Two presentation directions; unlike OrderBy, their names print unchanged.
 */
package com.solvidor.clientcore.core.api.models

enum class PresentingOrder {
    ASC, DESC
}
