package app.calllog

import java.util.Date

/** The device call log's latest call with a number: the number as logged, its date and how long ago it was. */
data class CallLogResult(val number: String, val date: Date, val age: ElapsedTime)

/** Days (rounded up), hours and minutes since a call. */
data class ElapsedTime(val days: Long, val hours: Long, val minutes: Long)
