package app.callerid.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppBottomSheet
import com.gartenia.callerid.data.BusinessCountry

/** The business directory's country choice, in a bottom sheet. */
object BusinessCountrySheets {

    /**
     * The first commit's six countries and their rows (`app/ui/screens/ScreenContentLambda` case 1,
     * which waits out of the build for its other cases' `ToolbarComposables`): each row is
     * `LazyListBuilder` kind 2, a tap hands the country to [onCountrySelected].
     */
    @Composable
    fun BusinessCountryPicker(onDismiss: () -> Unit, onCountrySelected: cc.k_2) {
        val countries = listOf(
            BusinessCountry(stringResource(2131820938), "+965", "kw", "kw"),
            BusinessCountry(stringResource(2131821260), "+966", "sa", "sa"),
            BusinessCountry(stringResource(2131821159), "+968", "om", "om"),
            BusinessCountry(stringResource(2131821373), "+971", "ae", "ae"),
            BusinessCountry(stringResource(2131820614), "+973", "bh", "bh"),
            BusinessCountry(stringResource(2131821227), "+974", "qa", "qa")
        )
        AppBottomSheet(true, onDismiss) {
            LazyColumn(Modifier.fillMaxHeight(0.65f).padding(horizontal = 10.dp)) {
                LazyListBuilder(countries, onCountrySelected, 2).invoke(this)
            }
        }
    }
}
