package P8

import androidx.compose.runtime.mutableStateOf

/**
 * The initial value of a saveable state by kind: 3 holds the given value (HomeScreen's selected
 * country, the user's stored country).
 */
class b_2(val kind: Int, val value: Any?) : cc.a_2 {
    override fun invoke(): Any? = mutableStateOf(value)
}
