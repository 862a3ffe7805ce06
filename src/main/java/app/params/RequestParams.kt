package app.params

import app.util.CoroutineUtils

/** The fields every request carries (see CoroutineUtils.requestParams), as pairs. */
fun buildRequestParams(userId: Int, token: String?, deviceId: String?, version: String?, os: String?): Array<Pair<String, Any?>> =
    CoroutineUtils.requestParams(userId, token, deviceId, version, os).toList().toTypedArray()
