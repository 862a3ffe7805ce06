/*
 * Delays a callback by the given milliseconds on one shared Timer thread, then hands it to the
 * executor so the callback never runs on the timer thread itself.
 */
package com.solvidor.android_core

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

internal class TimerManager(
    private val executor: ExecutorService
) {
    private val timer = Timer()

    fun startTimer(milliseconds: Number, callback: () -> Unit) =
        timer.schedule(object : TimerTask() {
            override fun run() {
                executor.submit { callback() }
            }
        }, milliseconds.toLong())
}
