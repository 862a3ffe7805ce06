package app.calllog

import java.util.Date

/** The last call with a number: when it was, and how many days ago. */
class LastCall(val date: Date, val age: Age) {
    class Age(val days: Long)
}
