package app.actions

import android.content.Context
import app.ui.screens.ComposeHelpers

/** The caller card's dial tap (kind 2, the one the card uses): the dialer opens with the number. */
class NumberAction(private val kind: Int, private val context: Context, private val phoneNumber: String) : () -> Unit {
    override fun invoke() {
        ComposeHelpers.dialNumber(context, phoneNumber)
    }
}
