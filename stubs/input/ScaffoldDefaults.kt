// Stands for androidx.compose.foundation.text.KeyboardOptions by the name
// app/callerid/contact/SearchResultsContent.java calls it: DEFAULT (KeyboardOptions.Default) and
// withValue(keyboardType, mask), the options with that keyboard type and the search key.
package input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

class ScaffoldDefaults(val options: KeyboardOptions) {
    companion object {
        @JvmField val DEFAULT = ScaffoldDefaults(KeyboardOptions.Default)

        /** KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Search) */
        @JvmStatic
        fun withValue(keyboardType: Any?, mask: Int) =
            ScaffoldDefaults(KeyboardOptions(keyboardType = keyboardType as KeyboardType, imeAction = ImeAction.Search))
    }
}
