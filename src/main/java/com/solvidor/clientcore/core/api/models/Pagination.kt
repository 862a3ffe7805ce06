/*
 * Reads the cursor query parameter from a URL string, falling back to "".
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.utils.getQueryParameter

fun String.getCursor(): String = getQueryParameter("cursor") ?: ""
