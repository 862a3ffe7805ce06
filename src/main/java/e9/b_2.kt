package e9

import app.lorvitec.data.LorviTecViewModel

/** Kind 2: dismisses the directory list's error message. */
class b_2(private val listViewModel: LorviTecViewModel, private val kind: Int) : cc.a_2 {
    override fun invoke(): Any {
        listViewModel.error.value = null
        return Unit
    }
}
