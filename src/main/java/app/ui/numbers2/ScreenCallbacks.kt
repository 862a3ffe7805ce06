/*
 * Packs unrelated callbacks into one class, picked by kind at construction; invoke casts its
 * argument to what that kind expects and returns Unit or a value.
 */
package app.ui.numbers2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.callerid.ui3.PushOptInToggle
import category.Category as Category2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each kind is a separate callback
class ScreenCallbacks(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> { (value as NavOptionsBuilder).popUpTo(0); Unit }
            1 -> Unit
            2 -> value
            3 -> {
                // Returns a copy of the category's countries, or an empty list when they are null.
                val country = value as Category2
                (country.countries ?: emptyList()).toList()
            }
            4 -> {
                val enabled = value as Boolean
                // The work runs on an IO coroutine, and this returns Unit at once without waiting
                // for it.
                CoroutineScope(Dispatchers.IO).launch { PushOptInToggle(enabled, null).invokeSuspend(Unit) }
                Unit
            }
            5, 6, 7, 8 -> { (value as NavOptionsBuilder).popUpTo(0); Unit }
            9 -> value as Int
            10 -> Unit
            11 -> Unit
            // Kind 12 opens PremiumScreen, and every kind not listed, negatives included, opens
            // ShareScreen.
            12 -> { (value as NavController).navigate("PremiumScreen"); Unit }
            else -> { (value as NavController).navigate("ShareScreen"); Unit }
        }
    }
}
