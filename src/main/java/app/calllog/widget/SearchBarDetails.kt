package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.layout.Column
import androidx.glance.unit.ColorProvider

/**
 * The widget bar's details beside its icon: a column of two texts, [WidgetTextLambda]'s, [firstText] at
 * [firstSize] sp in the theme's text colour over [secondText] at [secondSize] sp in [secondColor].
 */
class SearchBarDetails(
    private val firstSize: Int,
    private val context: Context,
    private val firstText: String,
    private val firstFont: Int,
    private val secondSize: Int,
    private val secondColor: ColorProvider,
    private val secondText: String,
    private val secondFont: Int,
) {
    @Composable
    fun Content() {
        Column {
            WidgetTextLambda(firstSize, context, firstText, firstFont, secondSize, secondColor, secondText, secondFont)
                .invoke(currentComposer, 0)
        }
    }
}
