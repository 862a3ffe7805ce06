/*
 * Opt-in marker; use without opting in only warns, and the mark stays in binaries.
 */
package com.solvidor.android_core

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalSolvidorAPI
