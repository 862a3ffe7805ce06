// Stands for the app's AppsFlyer event logging (AppsFlyer's servers can't be had): each logged
// event is kept, in order, with its parameters.
package analytics

import org.json.JSONObject

object EventLogger {
    val events = mutableListOf<Pair<String, JSONObject>>()

    @JvmStatic
    fun logEvent(name: String, params: JSONObject) {
        events.add(name to params)
    }

    @JvmField
    var customerUserId: String? = null

    @JvmStatic
    fun setCustomerUserId(id: String) {
        customerUserId = id
    }
}
