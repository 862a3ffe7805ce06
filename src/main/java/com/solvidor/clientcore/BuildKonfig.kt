/*
 * Holds the release version string in a single object.
 */
package com.solvidor.clientcore

object BuildKonfig {
    val releaseVersion: String = "1.6.0-dev"
}
