package B9

import android.content.Context
import app.ui.numbers.UserViewModel

/** Settings actions with the user model and context, by kind: 16 (rate us) marks the user as having reviewed and opens the app's store page. */
class s_2(private val userViewModel: UserViewModel, private val kind: Int, private val context: Context) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            16 -> {
                userViewModel.markUserReviewed()
                c9.l_2.openStorePage(context)
            }
        }
        return Unit
    }
}
