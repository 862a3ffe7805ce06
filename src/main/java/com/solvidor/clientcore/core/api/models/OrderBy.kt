/*
 * Sort keys whose toString gives lowercase text, e.g. CREATED prints "created".
 */
package com.solvidor.clientcore.core.api.models

enum class OrderBy {
    CREATED {
        override fun toString() = "created"
    },
    CUSTOM_SORT_KEY {
        override fun toString() = "custom_sort_key"
    }
}
