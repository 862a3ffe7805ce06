/*
 * Draws one full-width, tappable menu row: an icon, a 12 dp gap and the title. All of it is tinted
 * in one colour, which defaults to the surrounding content colour.
 */
package app.callerid.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One row of a menu sheet: its icon and title in the row's colour; a click runs the action. */
@Composable
fun MenuActionItem(title: String, onClick: () -> Any?, icon: ImageVector, color: Color = LocalContentColor.current) {
    // clickable comes before padding, so the padded area is tappable too. Whatever onClick returns
    // is discarded.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title also serves as the icon's content description.
        Icon(icon, contentDescription = title, tint = color)
        Spacer(Modifier.width(12.dp))
        Text(title, color = color)
    }
}
