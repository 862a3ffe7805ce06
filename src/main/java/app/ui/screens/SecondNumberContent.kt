/*
 * Draws the second-number screen as one column: a back row wired to onBack, a title, the selected
 * number's name when it has one, a left-to-right block fed by ltrContentState, a text field bound
 * to inputState, and a save button. The Done key and the save button each get an action object
 * that is kept across passes and rebuilt only when one of its listed inputs reports a change. Both
 * actions receive the locale, selected number, view model, result state and onBack.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import app.ui.components.Buttons as CallerIdComposablesKt
import app.secondnumber.SecondNumberViewModel
import app.ui.theme.AppColors
import com.gartenia.callerid.model.secondnumber.Number
import java.util.Locale
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

class SecondNumberContent(
    val onBack: Function0<Any?>,
    val selectedNumber: Number?,
    val highlighted: Boolean,
    val inputState: a0.X_2<Any?>,
    val focusManager: s0.g_2,
    val loadingState: a0.X_2<Any?>,
    val resultState: a0.X_2<Any?>,
    val locale: Locale,
    val viewModel: SecondNumberViewModel,
    val ltrContentState: a0.X_2<Any?>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a0.m
        // A value of 2 in the low two bits, with C() returning true, skips the whole screen
        // through P(); p2 = 2 skips, while p2 = 3 or 0 draws.
        if (((p2 as kotlin.Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            val modifier = n0.n_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val padding = 16f
            // Starts from full width and passes 16f, 0f, 16f and 90f with flag 2 to b_2.k, then
            // applies imePadding so the column is inset while the on-screen keyboard is shown.
            val paddedModifier = androidx.compose.foundation.layout.b_2.k(fullWidth, padding, 0.0f, padding, 90f, 2).imePadding()
            val alignment = n0.b_2.I
            val measurePolicy = E.u_2.a(E.j.c, alignment, composer, 48)
            val impl = a0.q_2(composer)
            val hash = impl.P
            val localMap = impl.m()
            val materialized = n0.a_2.d(composer, paddedModifier)
            val factory = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.j0()
            }
            a0.d_2.X(composer, M0.j.f, measurePolicy)
            a0.d_2.X(composer, M0.j.e, localMap)
            val setHash = M0.j.g
            if (impl.O || impl.L() != hash) {
                r1.f_2.u(hash, impl, hash, setHash)
            }
            a0.d_2.X(composer, M0.j.d, materialized)
            com.bumptech.glide.c_2.l(0, 0, 6, composer, onBack, null)
            val title = a.a_2.H(composer, 2131821244)
            val typography = Y.L2_2.a
            val titleStyle = (impl.k(typography) as Y.K2_2).j
            val titleWeight = a1.y_2(700)
            Y.y2_2.b(
                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                V0.J_2.a(titleStyle, 0L, e2.r_2.E(16), titleWeight, null, 0L, 3, 0, 0L, null, null, 16744441),
                composer, 0, 0, 65534
            )
            impl.W(701605372)
            val number = selectedNumber
            // The name row needs both a selected number and a non-empty name; a null or empty name
            // shows nothing.
            if (number != null) {
                val name = number.name
                if (name != null && name.length > 0) {
                    val displayName = number.name
                    val nameStyle = (impl.k(typography) as Y.K2_2).j
                    val nameWeight = a1.y_2(700)
                    Y.y2_2.b(
                        displayName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        V0.J_2.a(nameStyle, 0L, e2.r_2.E(14), nameWeight, null, 0L, 3, 0, 0L, null, null, 16744441),
                        composer, 0, 0, 65534
                    )
                }
            }
            // Every W call in this method is followed by exactly one p(false); keep them in pairs
            // when adding conditional content.
            impl.p(false)
            // The content below is always laid out left-to-right.
            a0.d_2.a(
                N0.y0_2.l provides h1.k_2.Ltr,
                i0.b_2.c(1520713339, LtrContent(0, ltrContentState), composer),
                composer,
                56
            )
            val spacing = 12f
            E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
            // A highlighted screen uses AppColors.highlight; otherwise it uses the base colour at
            // 10% alpha.
            val containerColor = if (highlighted) AppColors.highlight else AppColors.base.copy(alpha = 0.1f)
            val colorScheme = Y.m0_2.a
            val textColor = (impl.k(colorScheme) as Y.k0_2).o
            val leadingContent = NumberScreenLambdas.leadingContent
            val placeholder = a.a_2.H(composer, 2131821122)
            val placeholderColor = (impl.k(colorScheme) as Y.k0_2).o
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            impl.W(701665083)
            // A change in any of these seven inputs, or a0.l_2.a as the stored value, replaces the
            // Done action before g0 stores it.
            val doneChanged = impl.h(focusManager) or impl.f(loadingState) or impl.f(resultState) or
                impl.h(locale) or impl.h(number) or impl.h(viewModel) or impl.f(onBack)
            var doneAction = impl.L()
            val empty = a0.l_2.a
            if (doneChanged || doneAction === empty) {
                doneAction = SecondNumberActions2(
                    focusManager, inputState as a0.X_2<String>, loadingState as a0.X_2<Boolean>,
                    resultState as a0.X_2<unnamed.UserResponse?>, locale, number, viewModel, onBack as () -> Unit
                )
                impl.g0(doneAction)
            }
            val onDone = doneAction as Function1<Any?, Any?>
            impl.p(false)
            // ImeAction.Done gives the keyboard a Done key; pressing it runs onDone with the
            // KeyboardActionScope as its argument.
            val keyboardActions = KeyboardActions(onDone = { onDone(this) })
            val loading: a0.Q0_2<Any?> = loadingState
            e2.r_2.l(
                null, containerColor, textColor, 16, leadingContent, placeholder, placeholderColor, inputState, 0,
                keyboardOptions, keyboardActions, null, null, null, composer, 817916928, 0, 14593
            )
            E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
            val saveLabel = a.a_2.H(composer, 2131821261)
            impl.W(701702766)
            // The save action is rebuilt on fewer inputs than the Done action: focusManager and
            // loadingState are not checked here.
            val saveChanged = impl.f(resultState) or impl.h(locale) or impl.h(number) or
                impl.h(viewModel) or impl.f(onBack)
            var saveAction = impl.L()
            if (saveChanged || saveAction === empty) {
                saveAction = SecondNumberActions3(resultState, locale, inputState, number, viewModel, onBack, 0)
                impl.g0(saveAction)
            }
            val onSave = saveAction as Function0<Any?>
            impl.p(false)
            // The only computed boolean argument is true just when loadingState is false and
            // inputState has at least one character, so input "5" with loading false enables it,
            // while an empty input or loading true does not.
            CallerIdComposablesKt.ActionButton(
                saveLabel, onSave, null, AppColors.button, 0.0f, 0L, null, null, 0L, false,
                !(loading.value as Boolean) && (inputState.value as CharSequence).length > 0,
                null, null, 0.0f, composer, 3072, 0, 15348
            )
            impl.p(true)
        }
        return Unit
    }
}
