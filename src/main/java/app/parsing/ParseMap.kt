package app.parsing

import org.json.JSONObject

/** The string values of a JSON object's top-level keys. */
fun String.parseMap(): Map<String, String> {
    val json = JSONObject(this)
    return json.keys().asSequence().associateWith { json.getString(it) }
}
