/*
 * Renders the search field in two modes chosen by kind. Kind 0 draws inside an existing row: a
 * search icon whose image depends on focus, an optional spacer, and a ClearButton when
 * showTrailing is set. Any other kind first builds that row at full width with padding 2, then
 * renders a kind-0 instance inside it. The row scope is handed down as the Content argument.
 */
package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.BaseModifier
import app.ui.ImageRes
import app.ui.ScreenContainer
import app.ui.TextSizes
import app.ui.layout.RowItemScope
import app.ui.layout.weighted
import androidx.compose.ui.unit.dp
import app.ui.screens.AppUtils
import app.ui.screens.ComposeHelpers
import app.ui.screens.RowLayout
import app.ui.support2.ContainerLayout
import app.ui.text.ClearButton
import app.ui.theme.Theme

class SearchFieldContent(
    private val focused: Boolean,
    private val hasText: Boolean,
    private val showTrailing: Boolean,
    private val placeholder: String,
    private val context: Context,
    private val kind: Int,
) {

        @Composable
        fun Content(scope: Any) {

                if (kind == 0) {
                    val rowScope = scope as RowItemScope
                    // Focus selects between two fixed drawable ids for the icon.
                    val searchIcon = if (focused) {
                        2131231101
                    } else {
                        2131231102
                    }
                    ScreenContainer(
                        painter = ImageRes(searchIcon),
                        contentDescription = "search icon",
                        modifier = ComposeHelpers.glanceSize(34.dp)
                    )
                    // With showTrailing set and no text, the spacer is a fixed 8 dp gap. With
                    // showTrailing set and text present, a weighted spacer takes the leftover
                    // width and pushes the clear button to the end. Without showTrailing there is
                    // no spacer.
                    if (!hasText && showTrailing) {
                        ContainerLayout(width = ComposeHelpers.glanceWidth(8.dp))
                    } else if (showTrailing) {
                        ContainerLayout(width = rowScope.weighted(BaseModifier))
                    }
                    if (showTrailing) {
                        // The button gets the placeholder text, a fixed id, a 16 sp size and the
                        // theme's primary color.
                        ClearButton(
                            placeholder,
                            2131296258,
                            TextSizes.sp(16),
                            color = Theme.primary,
                            context = context
                        )
                    }
                } else {
                    // Example: focused true gives 1, and 1 xor 1 passes 0 to RowLayout; unfocused
                    // gives 0, which passes 1.
                    val focusFlag = if (focused) {
                        1
                    } else {
                        0
                    }
                    // The row is centred unless the field is focused.
                    RowLayout(
                        AppUtils.padAll(ComposeHelpers.fillWidth(BaseModifier), 2),
                        focusFlag xor 1,
                        1
                    ) {
                        // The inner instance uses kind 0, so it takes the icon branch and the
                        // nesting stops at one level.
                        SearchFieldContent(
                            hasText,
                            showTrailing,
                            focusFlag != 0,
                            placeholder,
                            context,
                            0
                        ).Content(this)
                    }
                }
        }
}
