package z9

import androidx.navigation.NavController
import com.gartenia.callerid.R
import com.gartenia.callerid.data.Language

/** The home page's fixed lists: a, the app's languages; c, the menu's entries (icon, label, action on the NavController). */
object a_2 {
    @JvmField
    val a: List<Language> = listOf(
        Language("English", "en", R.drawable.helpers_flag_en),
        Language("العربية", "ar", R.drawable.helpers_flag_ar)
    )

    @JvmField
    val c: List<Triple<Int, Int, (Any?) -> Any?>> = listOf(
        Triple(R.drawable.helpers_menu_search, R.string.helpers_menu_search, { nav: Any? -> (nav as NavController).navigate("SearchWithCopiedScreen") }),
        Triple(R.drawable.helpers_menu_second_number, R.string.helpers_menu_second_number, { nav: Any? -> (nav as NavController).navigate("GetNewNumberScreen") }),
        Triple(R.drawable.helpers_menu_premium, R.string.helpers_menu_premium, { nav: Any? -> (nav as NavController).navigate("PremiumScreen") })
    )
}
