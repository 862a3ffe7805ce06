package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.numbers2.StatusTextItem
import app.ui.screens.TextButtonLabel
import app.ui.theme.CallerIdTheme
import com.gartenia.callerid.R
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiTextsTest {
    @Test
    fun themedSectionTitleAndTextButtonLabelsDraw() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CallerIdTheme(false, false) {
                Column {
                    StatusTextItem(R.string.app_name, true)
                    for (label in listOf(TextButtonLabel.CLEAR_LABEL, TextButtonLabel.CONFIRM_LABEL)) {
                        @Suppress("UNCHECKED_CAST")
                        TextButton(onClick = {}, content = label as @Composable RowScope.() -> Unit)
                    }
                }
            }
        }
        val texts = activity.screenTexts()
        println("UI texts: $texts")
        assertEquals(listOf("Caller ID", "Terms and Conditions", "Privacy Policy"), texts)
    }
}
