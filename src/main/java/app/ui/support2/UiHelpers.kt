/*
 * Helpers that the app's screens share. FaqItem keeps its expanded flag in remembered local state
 * and shows the answer, HelpCenterContent kind 3, inside AnimatedVisibility. UploadImageContent,
 * like other explicit-composer callers, casts a composable lambda to (Composer, Int) and runs it
 * with the caller's composer. The other members are stateless one-shot calls: a shadow, a label
 * card, an index clamp and an intent start.
 */
package app.ui.support2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.gartenia.callerid.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.screens.HelpCenterContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import com.gartenia.callerid.model.helpCenter.FAQuestion

/** Helpers the app's screens share. */
object UiHelpers {
    /** Modifier.shadow(elevation.dp, shape): the search field's shadow. */
    @JvmStatic
    fun shadowModifier(modifier: Modifier, elevation: Float, shape: Shape, mask: Int): Modifier = modifier.shadow(elevation.dp, shape)

    /** One question of the FAQ list in the app's language; a tap shows or hides its answer. */
    @Composable
    fun FaqItem(question: FAQuestion, shape: RoundedCornerShape) {
        // The locale comes from e9.k_2.N. A null locale counts as not Arabic, so the English
        // question is shown.
        val isArabic = e9.k_2.N(currentComposer)?.language == "ar"
        // remember has no key, so the flag belongs to this row's place in composition and is lost
        // if the row leaves it.
        var expanded by remember { mutableStateOf(false) }
        // The modifier order matters. Background and click area cover the whole row, and the 8dp
        // padding lies inside them, so a tap on the padding still toggles.
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, shape)
                .clickable { expanded = !expanded }.padding(8.dp)
        ) {
            // A missing question in the chosen language shows as empty; it does not fall back to
            // the other language.
            Text(
                (if (isArabic) question.ar_question else question.question).orEmpty(),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            // The answer is HelpCenterContent kind 3.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(expanded, content = HelpCenterContent(question, isArabic, 3) as @Composable AnimatedVisibilityScope.() -> Unit)
        }
    }

    /** A card of the profile's details: the label [labelRes] over [value]; a tap runs [onClick] when given. */
    @Composable
    fun ClickableCard(labelRes: Int, value: String, onClick: (() -> Unit)? = null) {
        // The 4dp padding sits outside the background and spaces the cards apart, while the 12dp
        // padding is inside the tap area. With no onClick, the card is not clickable at all and so
        // shows no ripple.
        Column(
            Modifier.fillMaxWidth().padding(vertical = 4.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
                .clickable(enabled = onClick != null) { onClick?.invoke() }.padding(12.dp)
        ) {
            // The label is small above the semibold value, so the value reads as the main line.
            Text(stringResource(labelRes), style = MaterialTheme.typography.bodySmall)
            Text(value, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
        }
    }

    /** Moves [state] to [index], kept within the [count] places there are. */
    @JvmStatic
    fun setClampedIndex(count: Int, index: Int, state: MutableIntState) {
        // The count must be at least 1. With count 0 the range 0..-1 is empty and coerceIn throws
        // IllegalArgumentException. For example, with count 5, index 7 gives 4 and index -2 gives
        // 0.
        state.intValue = index.coerceIn(0, count - 1)
    }

    /** WeAreSorryForYouToGoneScreen: the account is gone; OK leaves for the sign-in screen, told the account was deleted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun UploadImageContent(changed: Int, padding: PaddingValues, navController: NavHostController, composer: Composer) {
        // Here the caller's changed bits are forwarded to the lambda rather than replaced with 0.
        val content: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The message is centred in the area left after the scaffold's padding plus a
                // further 16dp.
                Text(stringResource(R.string.account_deleted_message))
                // Navigation happens only on the tap, never during composition.
                TextButton(onClick = {
                    navController.navigate("LoginScreen/1") { popUpTo(0) { inclusive = true } }
                }) { Text(stringResource(android.R.string.ok)) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Opens a Telegram chat with [number] (its t.me phone link), from any context. */
    @JvmStatic
    fun openTelegramChat(context: Context, number: String) {
        // Any leading plus is removed and one is added back, so "+12345" and "12345" give the same
        // link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+" + number.removePrefix("+")))
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can open the link, startActivity throws ActivityNotFoundException, and nothing
        // here catches it.
        context.startActivity(intent)
    }
}
