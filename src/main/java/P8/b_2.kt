package P8

import androidx.compose.runtime.mutableStateOf

/**
 * The initial value of a saveable state by kind: 3 holds the given value (HomeScreen's selected
 * country, the user's stored country); 13 is the page count of the given list (the intro pager).
 */
class b_2(val kind: Int, val value: Any?) : cc.a_2 {
    override fun invoke(): Any? = if (kind == 13) (value as List<*>).size else mutableStateOf(value)
}
