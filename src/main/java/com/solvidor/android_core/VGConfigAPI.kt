/*
 * Lets a caller hand a VGClientConfig to whatever implements this.
 */
package com.solvidor.android_core

interface VGConfigAPI {
    fun setConfig(config: VGClientConfig)
}
