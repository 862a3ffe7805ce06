package app.callerid.ui4

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.repository.CategoriesViewModel

/*
 * The small click and value lambdas LoginContentLambda builds, written from its calls (only the kinds
 * it uses).
 */

/** Kind 5: the phone row's flag tap opens the country sheet (sets its state). */
class StateLambda(val kind: Int, val state: MutableState<*>) : cc.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        (state as MutableState<Boolean>).value = true
        return Unit
    }
}

/** Kind 3: the number field's Done hides the keyboard. */
class KeyboardLambda(val keyboard: SoftwareKeyboardController?, val kind: Int) : cc.k_2 {
    override fun invoke(scope: Any?): Any {
        scope as KeyboardActionScope
        keyboard?.hide()
        return Unit
    }
}

/** Kind 4: hands the field's new value on to the caller's onValueChange. */
class ValueChangeLambda(val kind: Int, val onValueChange: cc.k_2) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        onValueChange.invoke(value as TextFieldValue)
        return Unit
    }
}

/** Kind 4: the number field's decoration, the inner field itself. */
class FieldLambda(val fieldValue: TextFieldValue, val kind: Int, val textStyle: TextStyle) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        (innerTextField as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Kind 9: the tap strip under the sign-in title. No first-commit file says where it leads, so it leads nowhere. */
class NavigationLambda(val navController: NavHostController, val kind: Int) : cc.a_2 {
    override fun invoke(): Any = Unit
}

/** Kind 21: the sign-in header's two actions, which take no inputs and do nothing. */
class ActionLambda(val kind: Int) : cc.a_2 {
    override fun invoke(): Any = Unit
}

/** The countries' error dialog: kind 0 (confirm) loads them again, kind 1 (dismiss) leaves an empty list. */
class CountryErrorLambda(val viewModel: CategoriesViewModel, val kind: Int) : cc.a_2 {
    override fun invoke(): Any {
        if (kind == 0) viewModel.loadCategories() else viewModel.clearCategories()
        return Unit
    }
}
