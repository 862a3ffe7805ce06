/*
 * Six levels from Verbose to Assert; each sev holds its level's name as text.
 */
package com.solvidor.clientcore.core.api

enum class LoggingLevel(val sev: String) {
    Verbose("Verbose"), Debug("Debug"), Info("Info"), Warn("Warn"), Error("Error"), Assert("Assert")
}
