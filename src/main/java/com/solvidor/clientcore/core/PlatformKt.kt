package com.solvidor.clientcore.core

import android.os.Build

import java.util.UUID

/**
 * Name and API level of the native platform.
 */
internal val platform = "Android ${Build.VERSION.SDK_INT}"

/**
 * Function that returns a UUID.
 *
 * @return UUID string representation.
 */
internal fun generateUUID(): String = UUID.randomUUID().toString()

/**
 * Function that returns a timestamp (amount of time that has passed since January 1, 1970).
 *
 * @return milliseconds since 1/1/1970
 */
internal fun generateTimeStamp(): Number = System.currentTimeMillis()
