/*
 * Writes the single callback argument, or values derived from it, into two state holders; kind
 * chooses the case, and every case returns B_2.a. Kinds 0, 3 and 4 store the argument in state and
 * reset secondState to false. Kind 1 resets state and logs a share event. Kinds 2 and 5 store a
 * formatted number string together with the AvailableNumber it came from. Any other kind unpacks
 * call restrictions. The holders carry different types per kind, so each instance must get holders
 * that suit its kind.
 */
package app.callerid.ui

import Ob.B_2

import a0.X_2

import analytics.EventLogger

import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import com.gartenia.callerid.model.secondnumber.CallRestrictionsResponse
import com.gartenia.callerid.model.bellaLia.Platform

import org.json.JSONObject

import app.util.formatAvailableNumber

import sharing.SharePlatforms

class CallerIdStateLambda(
    @JvmField val state: X_2<Any?>,
    @JvmField val secondState: X_2<Any?>,
    @JvmField val kind: Int,
) : cc.k_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val country = p1 as BusinessCountry
                state.value = country
                secondState.value = false
                return B_2.a
            }
            1 -> {
                state.value = false
                // Falls back to the raw platform name when no description is known.
                val description =
                    (SharePlatforms.descriptions as Map<*, *>)[(secondState.value as Platform?)?.platform] as String?
                        ?: (secondState.value as Platform?)?.platform
                // The event has one key, and its value comes from the Platform held in
                // secondState, so for kind 1 that holder must hold a Platform or null.
                val payload =
                    JSONObject(
                        mapOf(
                            Pair(
                                "AFEventParamDescription",
                                description,
                            ),
                        ),
                    )
                EventLogger.logEvent("AFEventShare", payload)
                return B_2.a
            }
            2 -> {
                val number = p1 as com.gartenia.callerid.model.secondnumber.Number
                // A null id becomes 0L, and a non-null id is converted with toLong before the
                // AvailableNumber is built.
                val availableNumber = AvailableNumber(number.country_code, number.number, number.id?.toLong() ?: 0L)
                state.value = formatAvailableNumber(availableNumber)
                secondState.value = availableNumber
                return B_2.a
            }
            3 -> {
                state.value = p1 as com.gartenia.callerid.model.secondnumber.Number
                secondState.value = false
                return B_2.a
            }
            4 -> {
                state.value = p1 as com.gartenia.callerid.model.secondnumber.Number
                secondState.value = false
                return B_2.a
            }
            5 -> {
                val availableNumber = p1 as AvailableNumber
                state.value = formatAvailableNumber(availableNumber)
                secondState.value = availableNumber
                return B_2.a
            }
            else -> {
                // A null response, a missing call_restrictions or a missing field falls back to 1
                // for the cost and 1.0 for the max duration, so both holders always receive a
                // value.
                val callRestrictionsResponse = p1 as CallRestrictionsResponse?
                state.value = callRestrictionsResponse?.call_restrictions?.one_minute_cost ?: 1
                secondState.value = callRestrictionsResponse?.call_restrictions?.max_duration ?: 1.0
                return B_2.a
            }
        }
    }
}
