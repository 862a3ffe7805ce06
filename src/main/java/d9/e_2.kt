package d9

import androidx.navigation.NavController
import com.gartenia.callerid.model.secondnumber.Country2ndNum
import java.util.Locale

/**
 * One-argument callbacks by kind: 4 opens the number selection for a country (its name in the
 * locale's language), 9 hands a permission result to the granted or the denied action.
 */
class e_2(private val first: Any?, private val kind: Int, private val second: Any?) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            4 -> {
                val country = value as Country2ndNum
                val name = if ((second as Locale?)?.language == "ar") country.name_ar else country.name
                (first as NavController).navigate("SelectNumberScreen/${country.iso_code}/$name/null")
            }
            9 -> if (value == true) (first as () -> Any?)() else (second as () -> Any?)()
        }
        return Unit
    }
}
