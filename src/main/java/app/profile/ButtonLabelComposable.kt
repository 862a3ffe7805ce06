/*
 * Renders the small text label on a plan button. An integer kind picks one of three string
 * resources, and the text color comes from the button-text color of the current theme. The
 * companion keeps one shared instance per kind, and callers invoke it from inside a row scope.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.text.ColorThemeKey
import com.gartenia.callerid.R

class ButtonLabelComposable(
    private val kind: Int
) {
    @Composable
    operator fun invoke(row: RowScope) {
        // Kinds 0 and 1 have fixed labels; any other value, including 2, falls back to the upgrade
        // text.
        val label = when (kind) {
            0 -> stringResource(R.string.pt_change_plan)
            1 -> stringResource(R.string.pt_current_package)
            else -> stringResource(R.string.pt_upgrade)
        }
        val colors = ColorThemeKey.current
        Text(
            label,
            color = colors.buttonText,
            fontSize = 11.sp
        )
    }

    companion object {
        val CHANGE_PLAN = ButtonLabelComposable(0)
        val CURRENT_PACKAGE = ButtonLabelComposable(1)
        val UPGRADE = ButtonLabelComposable(2)
    }
}
