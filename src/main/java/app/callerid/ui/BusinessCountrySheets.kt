package app.callerid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.AppBottomSheet
import app.ui.screens.ScreenContentLambda

/** The business directory's country choice, in a bottom sheet. */
object BusinessCountrySheets {

    /**
     * The sheet's content is the first commit's six countries (`ScreenContentLambda` case 1: kw, sa,
     * om, ae, bh, qa, each row `LazyListBuilder` kind 2); a tap hands the country to [onCountrySelected].
     */
    @Composable
    fun BusinessCountryPicker(onDismiss: () -> Unit, onCountrySelected: cc.k_2) {
        AppBottomSheet(true, onDismiss) {
            ScreenContentLambda(1, onCountrySelected).invoke(currentComposer, 0)
        }
    }
}
