/*
 * Exposes BuildKonfig's release version, read once when the object initializes.
 */
package com.solvidor.clientcore.core

object SdkInfo {
    val version: String = com.solvidor.clientcore.BuildKonfig.releaseVersion
}
