/*
 * Each endpoint reports its own URL string from url().
 */
package com.solvidor.clientcore.core.middlewares.http

interface HttpEndpoints {
    fun url(): String
}
