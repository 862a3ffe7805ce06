/*
 * Calls AppUtils.SettingsItem again with the arguments captured at construction, for when the item
 * must be drawn again.
 */
package app.callerid.ui4

import androidx.compose.runtime.Composer
import app.ui.screens.AppUtils

/** Calls SettingsItem again with the arguments captured at construction. */
class K0_2(
    private val icon: A0.f_2,
    private val showLeadingIcon: Boolean,
    private val title: String,
    private val fontWeight: a1.y_2?,
    private val subtitle: String?,
    private val iconSize: Float,
    private val iconTint: Long,
    private val showArrow: Boolean,
    private val onClick: cc.a_2,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags passed to invoke are ignored. The stored changed value, with bit 0 set, goes
     * through a0.d_2.b0 before being passed on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        AppUtils.SettingsItem(
            icon, showLeadingIcon, title, fontWeight, subtitle, iconSize, iconTint, showArrow, onClick, composer,
            a0.d_2.b0(changed or 1), defaults
        )
    }
}
