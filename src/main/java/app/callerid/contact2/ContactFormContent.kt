/*
 * Draws the contact-form actions when invoked with a composer object and an integer of flags.
 * ActionButton is called up to three times in order: new contact, show contact and, when showPhoto
 * is set, add photo, with E.b_2.b spacers between them. Each button's click lambda is cached in
 * composerImpl1. The value read back through L() is reused unless an h or f check on its inputs
 * returns true or the value is identical to a0.l_2.a. In that case a new action is built and
 * handed to g0. Each numbered W(...) call is matched by a later p(false), and the body ends with
 * p(true).
 */
package app.callerid.contact2

import a0.X_2
import android.content.Context
import app.callerid.actions.ContextLaunchAction
import app.ui.components.Buttons.ActionButton
import app.calllog.widget.ClickActionLambda as LaunchAction
import app.signup.SignupStep as ContactPhotoAction
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.ContactInfo
import java.util.Locale
import E.a

/**
 * Content of the contact form: a padded column of action buttons, with a photo button
 * shown only when the contact has an image.
 */
class ContactFormContent(
    private val dimens: E.k0_2,
    private val context: Context,
    private val onPrimaryAction: g.i_2<*>,
    private val onSecondaryAction: g.i_2<*>,
    private val onTertiaryAction: g.i_2<*>,
    private val showPhoto: Boolean,
    private val contactState: X_2<*>,
    private val locale: Locale?,
    private val contactInfoState: X_2<*>,
    private val viewModel: SecondNumberViewModel,
    private val modeState: X_2<*>,
    private val countryState: X_2<*>,
    private val phoneNumberState: X_2<*>,
    private val firstNameState: X_2<*>,
    private val lastNameState: X_2<*>
) : (Any?, Any?) -> Unit {

    /**
     * Both parameters are untyped: p1 is wrapped by a0.q_2, and p2 must be a Number or the cast
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer     = a0.q_2(p1)
        val changedFlags = (p2 as Number).toInt()
        // Only the low two bits of the flags are tested. For p2 = 6, 6 and 3 is 2, so the body is
        // skipped if composer.C() also returns true. For p2 = 3 the result is 3, so the buttons
        // are always emitted and C() is never called, because && short-circuits.
        if ((changedFlags and 0x3) == 2 && (composer as a0.q_2).C()) {
            composer.P()
        } else {
            val mf0 = n0.n_2.a
            val mf1 = E.u_2.a(
                E.j.c,
                n0.b_2.H,
                composer,
                0
            )
            val composerImpl1 = composer as a0.q_2
            val compositeKeyHash = composerImpl1.P
            val compositionLocalScope =
                composerImpl1.m()
            // The padding arguments mix fixed 8.0f values with dimens.a(), so the dimens object
            // affects only that one slot.
            val modifier0 = n0.a_2.d(composer, androidx.compose.foundation.layout.b_2.k(
                mf0,
                8.0f,
                0.0f,
                8.0f,
                dimens.a(),
                2
            ))
            val companion0 =
                M0.j.b
            composerImpl1.a0()
            // composerImpl1.O chooses between l(companion0) and j0(); the same flag is tested
            // again at the key-hash step below.
            if (composerImpl1.O) {
                composerImpl1.l(companion0)
            } else {
                composerImpl1.j0()
            }
            a0.d_2.X(
                composer,
                M0.j.f,
                mf1
            )
            a0.d_2.X(
                composer,
                M0.j.e,
                compositionLocalScope
            )
            val setter =
                M0.j.g
            // r1.f_2.u runs when O is set or when the value from L() differs from the
            // compositeKeyHash read earlier.
            if (composerImpl1.O ||
                composerImpl1.L() != compositeKeyHash) {
                r1.f_2.u(
                    compositeKeyHash,
                    composerImpl1,
                    compositeKeyHash,
                    setter
                )
            }
            a0.d_2.X(
                composer,
                M0.j.d,
                modifier0
            )
            val buttonText     = a.a_2.H(
                composer,
                R.string.new_contact
            )
            // This keyed section holds the new-contact click action and is paired with the
            // p(false) that follows the cast below.
            composerImpl1.W(-290492382)
            // The non-short-circuit or makes every h(...) call run, even after an earlier one
            // returns true; modeState goes into ContextLaunchAction but is not among the checked
            // inputs.
            val isChanged = composerImpl1
                .h(context) or composerImpl1
                .h(onPrimaryAction) or composerImpl1
                .h(onSecondaryAction)
            var pendingValue = composerImpl1.L()
            // The same inputValue is the comparison value for all three cached actions.
            val inputValue     = a0.l_2.a
            if (isChanged || pendingValue === inputValue) {
                pendingValue = ContextLaunchAction(
                    context,
                    onPrimaryAction,
                    onSecondaryAction,
                    modeState,
                    11
                )
                composerImpl1.g0(pendingValue)
            }
            // The cast throws ClassCastException if the cached or newly built value is not a () ->
            // Unit.
            val composable     =
                (pendingValue as () -> Unit)
            composerImpl1.p(false)
            ActionButton(
                buttonText,
                composable,
                null,
                0L,
                0.0f,
                0L,
                null,
                ContactFormIcons.newContactIcon,
                0L,
                false,
                false,
                null,
                null,
                0.0f,
                composer,
                0xc00000,
                0,
                0x3f7c
            )
            val modifier1 = n0.n_2.a
            E.b_2.b(
                composer,
                androidx.compose.foundation.layout.b_2.j(
                    modifier1,
                    0.0f,
                    8.0f,
                    1
                )
            )
            val buttonText2     = a.a_2.H(
                composer,
                R.string.show_contact2
            )
            composerImpl1.W(-290455417)
            // Only onTertiaryAction is checked, so a change to modeState alone keeps the earlier
            // LaunchAction.
            val composable2        =
                composerImpl1.h(onTertiaryAction)
            var pendingValue2 = composerImpl1.L()
            if (composable2 || pendingValue2 === inputValue) {
                pendingValue2 = LaunchAction(
                    onTertiaryAction,
                    12,
                    modeState
                )
                composerImpl1.g0(pendingValue2)
            }
            val composable2b =
                (pendingValue2 as () -> Unit)
            composerImpl1.p(false)
            ActionButton(
                buttonText2,
                composable2b,
                null,
                0L,
                0.0f,
                0L,
                null,
                ContactFormIcons.showContactIcon,
                0L,
                false,
                false,
                null,
                null,
                0.0f,
                composer,
                0xc00000,
                0,
                0x3f7c
            )
            // This spacer is emitted even when no photo button follows.
            E.b_2.b(
                composer,
                androidx.compose.foundation.layout.b_2.j(
                    modifier1,
                    0.0f,
                    8.0f,
                    1
                )
            )
            // This group opens before the showPhoto test and is paired with the p(false) after it,
            // so it stays balanced whichever branch runs.
            composerImpl1.W(-290447453)
            if (showPhoto) {
                // Reads contactInfoState, not contactState; the button is skipped when the value
                // is null or its image is null or empty.
                val contactInfo = contactInfoState.value as ContactInfo?
                if (contactInfo != null && !contactInfo.image.isNullOrEmpty()) {
                    val buttonText3     = a.a_2.H(
                        composer,
                        R.string.add_photo
                    )
                    val buttonColor  = u0.u_2.g
                    composerImpl1.W(-290433101)
                    val composable3 =
                        composerImpl1.f(contactState)
                    // contactState and contactInfoState are checked with f, and locale and
                    // viewModel with h. The other state holders given to ContactPhotoAction are
                    // not checked, so the cached action keeps the holders it was built with.
                    val isChanged2 = composable3 or composerImpl1
                        .h(locale) or composerImpl1
                        .f(contactInfoState) or composerImpl1
                        .h(viewModel)
                    var pendingValue3 = composerImpl1.L()
                    if (isChanged2 || pendingValue3 === inputValue) {
                        // The casts from X_2<*> to X_2<Any?> are unchecked under type erasure and
                        // do not fail at runtime.
                        pendingValue3 = ContactPhotoAction(
                            locale,
                            countryState as X_2<Any?>,
                            phoneNumberState as X_2<Any?>,
                            firstNameState as X_2<Any?>,
                            viewModel,
                            contactState as X_2<Any?>,
                            lastNameState as X_2<Any?>,
                            contactInfoState as X_2<Any?>,
                            modeState as X_2<Any?>
                        )
                        composerImpl1.g0(pendingValue3)
                    }
                    val composable3b =
                        (pendingValue3 as () -> Unit)
                    composerImpl1.p(false)
                    // Unlike the other two buttons, this one passes buttonColor from u0.u_2.g in
                    // place of 0L, along with different trailing integer arguments.
                    ActionButton(
                        buttonText3,
                        composable3b,
                        null,
                        buttonColor,
                        0.0f,
                        0L,
                        null,
                        ContactFormIcons.addPhotoIcon,
                        0L,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        composer,
                        0xc00c00,
                        0,
                        0x3f74
                    )
                }
            }
            // This p(false) pairs with the W(-290447453) photo group; the p(true) after it is the
            // only call with true and ends the body.
            composerImpl1.p(false)
            composerImpl1.p(true)
        }
    }
}
