/*
 * Pairs a date string with an untyped list of call log entries.
 */
package app.callerid.contact2

data class CallLogGroup(
    val date: String,
    val callLogs: List<*>
)
