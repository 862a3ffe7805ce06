/*
 * Returns fixed greeting strings, one from the companion, one per instance.
 */
package com.solvidor.clientcore

class Greeting {
    companion object {
        fun italianGreeting() : String {
            return "Ciao!"
        }
    }

    fun greeting(): String {
        return "Hello"
    }
}
