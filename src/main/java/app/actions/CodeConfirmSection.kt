/*
 * Renders a code input field whose change callback is a LocaleCodeHandler built from the ten
 * states given here. The handler is stored as the composer's remembered value on first composition
 * and reused afterward, so later recompositions keep the same handler object and the same captured
 * state holders.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.code.CodeInputField

class CodeConfirmSection(
    val codeState: MutableState<String>,
    val isRtl: Boolean,
    val visibleState: MutableState<String>,
    val localeState: MutableState<String>,
    val countryState: MutableState<String>,
    val queryState: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val enabledState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1222061925)
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            // Arguments are reordered here: visibleState becomes the handler's selectedCodeState
            // and codeState its textState, while queryState picks the branch and errorState the
            // comparison target.
            rememberedValue = LocaleCodeHandler(
                visibleState,
                codeState,
                localeState,
                countryState,
                queryState,
                confirmState,
                enabledState,
                errorState,
                resultState
            )
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        CodeInputField(
            codeState,
            isRtl,
            false,
            rememberedValue as (String) -> Unit,
            composer,
            3078
        )
    }
}
