package com.solvidor.voice.internal

import java.util.Timer
import java.util.TimerTask

/**
 * The timer that polls RTC stats and the task scheduled on it; a cancelled timer is not reused.
 */
class RtcStatsTimer(val timer: Timer, var task: TimerTask? = null)
