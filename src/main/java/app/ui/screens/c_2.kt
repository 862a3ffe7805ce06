package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.gartenia.callerid.model.lorviTec.Category

/**
 * The directory list screen's card content: a spinner while loading, else the subcategories; a tap opens the
 * subcategory's entries for the same country ("GuideSubcategoriesScreen/{name}/{selectedCountryCode}/{categoryId}").
 */
class c_2(
    private val itemsState: State<List<Any>>,
    private val navController: NavController,
    private val countryCode: String?,
    private val loadingState: State<Boolean>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        if (loadingState.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(itemsState.value.filterIsInstance<Category>()) { category ->
                Text(
                    text = category.name ?: "",
                    modifier = Modifier.fillMaxWidth().clickable {
                        navController.navigate("GuideSubcategoriesScreen/${category.name ?: ""}/$countryCode/${category.id ?: 0}")
                    }.padding(16.dp),
                )
                HorizontalDivider()
            }
        }
    }
}
