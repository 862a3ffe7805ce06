package o9

import androidx.navigation.NavController
import com.gartenia.callerid.model.secondnumber.StartNumber

/** A second-number list click, chosen by kind: 1 opens the number selection for a start number (its first flag's country). */
class r0_2(private val navController: NavController, private val kind: Int) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            1 -> {
                val start = value as StartNumber
                navController.navigate("SelectNumberScreen/${start.flags?.firstOrNull()}/null/${start.number}")
            }
        }
        return Unit
    }
}
