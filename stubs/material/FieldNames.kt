// Stands for material3's OutlinedTextField and the pieces of its colors by the names
// app/callerid/contact/SearchResultsContent.java calls them: ColorTheme (a ColorScheme with its
// primary as a packed long and the field colors built for it), ColorThemeKey (LocalColorScheme, and
// a scheme's color by its key token), FieldColors (TextFieldColors as packed longs, with copy) and
// ScreenScaffold.Scaffold (OutlinedTextField with an explicit composer).
package material

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import input.ScaffoldDefaults
import java.util.WeakHashMap

class ColorTheme(val scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.primary.value.toLong()
    /** The field colors built once for this scheme (ColorScheme's cached text field colors). */
    @JvmField var cachedFieldColors: FieldColors? = null
}

object ColorThemeKey {
    @JvmField val key = Y.m0_2.a
    private val themes = WeakHashMap<ColorScheme, ColorTheme>()

    /** The scheme consumed from [key], as a ColorTheme (one per scheme). */
    @JvmStatic
    fun theme(scheme: Any?): ColorTheme = themes.getOrPut(scheme as ColorScheme) { ColorTheme(scheme) }

    /** The scheme's color for a key token (ColorSchemeKeyTokens by its number in that build). */
    @JvmStatic
    fun colorOf(theme: ColorTheme, token: Int): Long = when (token) {
        // Only these five tokens are mapped, and any other token throws IllegalArgumentException
        // here, whereas material3 resolves a colour for every ColorSchemeKeyTokens entry.
        2 -> theme.scheme.error
        18 -> theme.scheme.onSurface
        19 -> theme.scheme.onSurfaceVariant
        24 -> theme.scheme.outline
        26 -> theme.scheme.primary
        else -> throw IllegalArgumentException("color token $token")
    }.value.toLong()

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun currentColorOf(composer: Composer, token: Int): Long = colorOf(theme(composer.consume(key)), token)
}

class FieldColors(
    val focusedTextColor: Long, val unfocusedTextColor: Long, val disabledTextColor: Long, val errorTextColor: Long,
    val focusedContainerColor: Long, val unfocusedContainerColor: Long, val disabledContainerColor: Long, val errorContainerColor: Long,
    val cursorColor: Long, val errorCursorColor: Long, val selectionColors: TextSelectionColors?,
    val focusedIndicatorColor: Long, val unfocusedIndicatorColor: Long, val disabledIndicatorColor: Long, val errorIndicatorColor: Long,
    val focusedLeadingIconColor: Long, val unfocusedLeadingIconColor: Long, val disabledLeadingIconColor: Long, val errorLeadingIconColor: Long,
    val focusedTrailingIconColor: Long, val unfocusedTrailingIconColor: Long, val disabledTrailingIconColor: Long, val errorTrailingIconColor: Long,
    val focusedLabelColor: Long, val unfocusedLabelColor: Long, val disabledLabelColor: Long, val errorLabelColor: Long,
    val focusedPlaceholderColor: Long, val unfocusedPlaceholderColor: Long, val disabledPlaceholderColor: Long, val errorPlaceholderColor: Long,
    val focusedSupportingTextColor: Long, val unfocusedSupportingTextColor: Long, val disabledSupportingTextColor: Long, val errorSupportingTextColor: Long,
    val focusedPrefixColor: Long, val unfocusedPrefixColor: Long, val disabledPrefixColor: Long, val errorPrefixColor: Long,
    val focusedSuffixColor: Long, val unfocusedSuffixColor: Long, val disabledSuffixColor: Long, val errorSuffixColor: Long,
) {
    /**
     * TextFieldColors.copy: an Unspecified color (or no selection colors) keeps this one's. The
     * caller passes one color more than the colors held, always Unspecified ([unused]).
     */
    fun copy(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, errorTextColor: Long,
        focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long, errorContainerColor: Long,
        cursorColor: Long, errorCursorColor: Long, selectionColors: TextSelectionColors?,
        focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
        focusedLeadingIconColor: Long, unfocusedLeadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long,
        focusedTrailingIconColor: Long, unfocusedTrailingIconColor: Long, disabledTrailingIconColor: Long, errorTrailingIconColor: Long,
        focusedLabelColor: Long, unfocusedLabelColor: Long, disabledLabelColor: Long, errorLabelColor: Long,
        focusedPlaceholderColor: Long, unfocusedPlaceholderColor: Long, disabledPlaceholderColor: Long, errorPlaceholderColor: Long,
        focusedSupportingTextColor: Long, unfocusedSupportingTextColor: Long, disabledSupportingTextColor: Long, errorSupportingTextColor: Long,
        focusedPrefixColor: Long, unfocusedPrefixColor: Long, disabledPrefixColor: Long, errorPrefixColor: Long,
        focusedSuffixColor: Long, unfocusedSuffixColor: Long, disabledSuffixColor: Long, errorSuffixColor: Long, unused: Long,
    ) = FieldColors(
        focusedTextColor.orKept(this.focusedTextColor), unfocusedTextColor.orKept(this.unfocusedTextColor),
        disabledTextColor.orKept(this.disabledTextColor), errorTextColor.orKept(this.errorTextColor),
        focusedContainerColor.orKept(this.focusedContainerColor), unfocusedContainerColor.orKept(this.unfocusedContainerColor),
        disabledContainerColor.orKept(this.disabledContainerColor), errorContainerColor.orKept(this.errorContainerColor),
        cursorColor.orKept(this.cursorColor), errorCursorColor.orKept(this.errorCursorColor), selectionColors ?: this.selectionColors,
        focusedIndicatorColor.orKept(this.focusedIndicatorColor), unfocusedIndicatorColor.orKept(this.unfocusedIndicatorColor),
        disabledIndicatorColor.orKept(this.disabledIndicatorColor), errorIndicatorColor.orKept(this.errorIndicatorColor),
        focusedLeadingIconColor.orKept(this.focusedLeadingIconColor), unfocusedLeadingIconColor.orKept(this.unfocusedLeadingIconColor),
        disabledLeadingIconColor.orKept(this.disabledLeadingIconColor), errorLeadingIconColor.orKept(this.errorLeadingIconColor),
        focusedTrailingIconColor.orKept(this.focusedTrailingIconColor), unfocusedTrailingIconColor.orKept(this.unfocusedTrailingIconColor),
        disabledTrailingIconColor.orKept(this.disabledTrailingIconColor), errorTrailingIconColor.orKept(this.errorTrailingIconColor),
        focusedLabelColor.orKept(this.focusedLabelColor), unfocusedLabelColor.orKept(this.unfocusedLabelColor),
        disabledLabelColor.orKept(this.disabledLabelColor), errorLabelColor.orKept(this.errorLabelColor),
        focusedPlaceholderColor.orKept(this.focusedPlaceholderColor), unfocusedPlaceholderColor.orKept(this.unfocusedPlaceholderColor),
        disabledPlaceholderColor.orKept(this.disabledPlaceholderColor), errorPlaceholderColor.orKept(this.errorPlaceholderColor),
        focusedSupportingTextColor.orKept(this.focusedSupportingTextColor), unfocusedSupportingTextColor.orKept(this.unfocusedSupportingTextColor),
        disabledSupportingTextColor.orKept(this.disabledSupportingTextColor), errorSupportingTextColor.orKept(this.errorSupportingTextColor),
        focusedPrefixColor.orKept(this.focusedPrefixColor), unfocusedPrefixColor.orKept(this.unfocusedPrefixColor),
        disabledPrefixColor.orKept(this.disabledPrefixColor), errorPrefixColor.orKept(this.errorPrefixColor),
        focusedSuffixColor.orKept(this.focusedSuffixColor), unfocusedSuffixColor.orKept(this.unfocusedSuffixColor),
        disabledSuffixColor.orKept(this.disabledSuffixColor), errorSuffixColor.orKept(this.errorSuffixColor),
    )

    private fun Long.orKept(kept: Long) = if (this == graphics.Color.Unspecified) kept else this

    @Composable
    fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        c(focusedTextColor), c(unfocusedTextColor), c(disabledTextColor), c(errorTextColor),
        c(focusedContainerColor), c(unfocusedContainerColor), c(disabledContainerColor), c(errorContainerColor),
        c(cursorColor), c(errorCursorColor), selectionColors ?: androidx.compose.foundation.text.selection.LocalTextSelectionColors.current,
        c(focusedIndicatorColor), c(unfocusedIndicatorColor), c(disabledIndicatorColor), c(errorIndicatorColor),
        c(focusedLeadingIconColor), c(unfocusedLeadingIconColor), c(disabledLeadingIconColor), c(errorLeadingIconColor),
        c(focusedTrailingIconColor), c(unfocusedTrailingIconColor), c(disabledTrailingIconColor), c(errorTrailingIconColor),
        c(focusedLabelColor), c(unfocusedLabelColor), c(disabledLabelColor), c(errorLabelColor),
        c(focusedPlaceholderColor), c(unfocusedPlaceholderColor), c(disabledPlaceholderColor), c(errorPlaceholderColor),
        c(focusedSupportingTextColor), c(unfocusedSupportingTextColor), c(disabledSupportingTextColor), c(errorSupportingTextColor),
        c(focusedPrefixColor), c(unfocusedPrefixColor), c(disabledPrefixColor), c(errorPrefixColor),
        c(focusedSuffixColor), c(unfocusedSuffixColor), c(disabledSuffixColor), c(errorSuffixColor),
    )

    private fun c(packed: Long) = Color(packed.toULong())
}

/**
 * Unlike material3's OutlinedTextField, this ignores mask, interactionSource and changed: every
 * value passed is used as given, and the field keeps its own interaction source.
 */
object ScreenScaffold {
    /**
     * OutlinedTextField(value, onValueChange, modifier, readOnly, textStyle, placeholder, leadingIcon,
     * trailingIcon, supportingText, keyboardOptions, keyboardActions, singleLine (1), colors)
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Scaffold(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle?,
        placeholder: ComposableLambda?, leadingIcon: ComposableLambda?, trailingIcon: ComposableLambda?, supportingText: ComposableLambda?,
        keyboardOptions: ScaffoldDefaults, keyboardActions: KeyboardActions, singleLine: Int, mask: Int, interactionSource: Any?,
        shape: Shape?, colors: FieldColors, composer: Composer, changed: Int
    ) {
        // Only these arguments reach OutlinedTextField. Enabled, isError, label, prefix, suffix,
        // visualTransformation and line limits keep their material3 defaults, so the field is
        // always enabled and never in error, and the disabled, error, label, prefix and suffix
        // colours in colors are never shown.
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                value, { onValueChange(it) }, modifier, readOnly = readOnly, textStyle = textStyle ?: LocalTextStyle.current,
                placeholder = placeholder?.content(), leadingIcon = leadingIcon?.content(), trailingIcon = trailingIcon?.content(),
                supportingText = supportingText?.content(), keyboardOptions = keyboardOptions.options, keyboardActions = keyboardActions,
                singleLine = singleLine != 0, shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors.textFieldColors()
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun ComposableLambda.content(): @Composable () -> Unit = { invoke(currentComposer, 0) }
}
