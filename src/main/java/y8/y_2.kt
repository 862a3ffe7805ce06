package y8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The search button's icon, one shared content lambda (y8.y_2.a). */
class y_2 : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = "Search", tint = Color.White) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField val a = y_2()
    }
}
