package c9

import androidx.navigation.NavController

/** A navigation action on the screen's NavController, chosen by kind: 6 and 7 go back, 8 opens the search screen. */
class h_2(private val navController: NavController, private val kind: Int) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            6, 7 -> navController.popBackStack()
            8 -> navController.navigate("SearchScreen/null")
        }
        return Unit
    }
}
