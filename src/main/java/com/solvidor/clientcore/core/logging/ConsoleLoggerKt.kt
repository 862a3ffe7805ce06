/*
 * Maps LoggingLevel to Kermit Severity by name. Unknown names throw.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel
import co.touchlab.kermit.Severity as g_2

internal fun LoggingLevel.toSev(): g_2 = g_2.valueOf(sev)
