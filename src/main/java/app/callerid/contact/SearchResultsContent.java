/*
 * Composes the search text field. It reads the field's TextFieldValue from the state held in theme
 * and decorates the field with a focus listener, the external FocusRequester, a shadow, a rounded
 * background and a border whose colours follow selected. Everything then goes to
 * ScreenScaffold.Scaffold. Edits are written back through a remembered StateSetter on that same
 * state, and the keyboard's search action runs a remembered LoginCountryHandler. The leading and
 * trailing composables capture the same view model, query and result states as that handler. Field
 * colours start from defaults cached on the current ColorTheme.
 */
package app.callerid.contact;

import input.ScaffoldDefaults;

import material.ColorTheme;
import material.ColorThemeKey;
import material.FieldColors;
import material.ScreenScaffold;

import app.calllog.widget.StateSetter;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import app.search.SearchViewModel;
import app.ui.numbers.UserViewModel;
import app.ui.ScreenHelpersKt;
import app.ui.support2.UiHelpers;
import app.ui.theme.AppColors;

import graphics.Color;
import graphics.ColorCompanion;

import lambdas.ComposableLambdas;
import app.ui.screens.ScreenContentLambda;

import shape.Dp;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class SearchResultsContent implements BinaryFunction {
    /**
     * When true, the background is the surface colour and the border a faint outline; when false,
     * two fixed colours are used.
     */
    public final boolean selected;
    public final SoftwareKeyboardController navigator;
    public final MutableState selectedContact;
    public final SearchViewModel viewModel;
    /**
     * This state holds the field's TextFieldValue. It is read as the displayed value and written
     * by the change handler.
     */
    public final MutableState theme;
    public final MutableState queryState;
    public final MutableState resultsState;
    public final Locale locale;
    public final UserViewModel strings;
    public final MutableState phoneState;
    public final MutableState countriesState;
    public final MutableState accentState;
    public final MutableState subscriptionState;
    public final MutableIntState snackbarState;
    public final NavHostController onBack;
    /**
     * Attached to the field through focusRequester, so focus can be moved into it from outside.
     */
    public final FocusRequester modifier;

    public SearchResultsContent(FocusRequester cancellableJob, boolean z, SoftwareKeyboardController cancellable, MutableState mutableState, SearchViewModel searchViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Locale locale, UserViewModel userViewModel, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableIntState composeStateHolder, NavHostController navHostController) {
        this.modifier = cancellableJob;
        this.selected = z;
        this.navigator = cancellable;
        this.selectedContact = mutableState;
        this.viewModel = searchViewModel;
        this.theme = mutableState2;
        this.queryState = mutableState3;
        this.resultsState = mutableState4;
        this.locale = locale;
        this.strings = userViewModel;
        this.phoneState = mutableState5;
        this.countriesState = mutableState6;
        this.accentState = mutableState7;
        this.subscriptionState = mutableState8;
        this.snackbarState = composeStateHolder;
        this.onBack = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // When the low two bits of the flags equal 2 and the composer reports it may skip, nothing
        // is recomposed and the previous field stays as it was.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MutableState theme = this.theme;
            // Reading the state during composition makes every later edit recompose this field.
            TextFieldValue apiResult = (TextFieldValue) theme.getValue();
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 with fill true makes the field take the column's remaining height.
            Modifier weight = ColumnScopeInstance.INSTANCE.weight(companion, 1.0F, true);
            Composer composerImpl2 = composer;
            composerImpl2.startReplaceableGroup(1013267625);
            Object rememberedValue = composerImpl2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered without keys, so it is built on the first composition only and keeps the
            // countriesState instance captured then. It serves as the focus-change callback.
            if (rememberedValue == empty) {
                MutableState countriesState = this.countriesState;
                rememberedValue = new StateSetter(2, countriesState);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            UnaryFunction onFocusChanged = (UnaryFunction) rememberedValue;
            composerImpl2.endReplaceableGroup();
            // Modifier order matters: weight, then the focus-change listener, then the focus
            // requester, then b_2.h with 10.
            Modifier padded = b_2.h(FocusRequesterModifierKt.focusRequester(FocusChangedModifierKt.onFocusChanged(weight,
                    (Function1) onFocusChanged), this.modifier), 10);
            // One corner value of 60 dp is shared by the shadow, background and border, so their
            // outlines match.
            float corner = 60;
            Modifier shadowed = b_2.h(UiHelpers.shadowModifier(padded, 15, Dp.dp(corner), 28), 1);
            boolean selected = this.selected;
            // When selected, the background is AppColors.surface and the border, of width 2, is
            // the outline colour at 10% alpha; otherwise both use fixed ARGB values.
            Modifier fieldModifier = ScreenHelpersKt.solidBorder(a_2.b(shadowed, selected ? AppColors.surface : ColorCompanion.fromLong(4293651692L),
                    Dp.dp(corner)), 2, selected ? Color.copyWithAlpha(AppColors.outline, 0.1F) : ColorCompanion.fromLong(4293322728L), Dp.dp(corner));
            ScaffoldDefaults defaultOptions = ScaffoldDefaults.DEFAULT;
            // Reading accentState here subscribes this composition to it, so a new value rebuilds
            // the keyboard options.
            ScaffoldDefaults keyboardOptions = ScaffoldDefaults.withValue(this.accentState.getValue(), 115);
            composerImpl2.startReplaceableGroup(1013311011);
            boolean navigatorChanged = composerImpl2.changed(this.navigator);
            MutableState selectedContact = this.selectedContact;
            boolean changed = navigatorChanged | composerImpl2.changed(selectedContact);
            SearchViewModel viewModel = this.viewModel;
            // The search handler is rebuilt when any keyed state or the view model, locale or
            // strings instance changes.
            boolean changed2 = changed | composerImpl2.changedInstance(viewModel) | composerImpl2.changed(theme) | composerImpl2.changed(this.queryState);
            MutableState resultsState = this.resultsState;
            boolean changed3 = changed2 | composerImpl2.changed(resultsState);
            Locale locale = this.locale;
            boolean changed4 = changed3 | composerImpl2.changedInstance(locale);
            UserViewModel strings = this.strings;
            boolean changed5 = changed4 | composerImpl2.changedInstance(strings) | composerImpl2.changed(this.phoneState);
            Object rememberedValue2 = composerImpl2.rememberedValue();
            if (changed5 || rememberedValue2 == empty) {
                rememberedValue2 = new LoginCountryHandler(this.navigator, viewModel, this.queryState, this.locale, this.subscriptionState, this.snackbarState, strings, selectedContact, theme, resultsState, this.phoneState);
                composerImpl2.updateRememberedValue(rememberedValue2);
            }
            UnaryFunction onSearch = (UnaryFunction) rememberedValue2;
            composerImpl2.endReplaceableGroup();
            // Only the fifth KeyboardActions slot, onSearch, is set, so only the IME search action
            // runs the handler.
            KeyboardActions keyboardActions = new KeyboardActions(null, null, null, null, (Function1) onSearch, null);
            OutlinedTextFieldDefaults fieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            long transparentColor = Color.Transparent;
            CompositionLocal colorKey = ColorThemeKey.key;
            // Focused text, unfocused text and cursor all take the theme's primary colour. Each of
            // the three reads consumes the colour-theme composition local again.
            long focusedText = ColorThemeKey.theme(composerImpl2.consume(colorKey)).primary;
            long unfocusedText = ColorThemeKey.theme(composerImpl2.consume(colorKey)).primary;
            long cursor = ColorThemeKey.theme(composerImpl2.consume(colorKey)).primary;
            // Opens the group closed after the copy below; the inner group opened next wraps only
            // the cache lookup.
            composerImpl2.startReplaceGroup(1767617725);
            long unspecified = Color.Unspecified;
            ColorTheme colorTheme = ColorThemeKey.theme(composerImpl2.consume(colorKey));
            composerImpl2.startReplaceGroup(-292363577);
            // Default field colors are built once per theme and cached on it
            FieldColors defaultColors = colorTheme.cachedFieldColors;
            // A new ColorTheme instance starts with no cache, so switching themes rebuilds the
            // defaults once for that theme.
            if (defaultColors == null) {
                long focusedTextColor = ColorThemeKey.colorOf(colorTheme, 18);
                long unfocusedTextColor = ColorThemeKey.colorOf(colorTheme, 18);
                // Disabled variants take the base colour at 38% alpha; the disabled indicator uses
                // 12%.
                long disabledTextColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.38F);
                long errorTextColor = ColorThemeKey.colorOf(colorTheme, 18);
                long containerColor = Color.Transparent;
                long cursorColor = ColorThemeKey.colorOf(colorTheme, 26);
                long errorCursorColor = ColorThemeKey.colorOf(colorTheme, 2);
                // Selection colours come from the composition local only while the cache is being
                // built, so the cached set keeps the values that were current at that moment.
                TextSelectionColors selectionColors = (TextSelectionColors) composerImpl2.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
                long focusedIndicatorColor = ColorThemeKey.colorOf(colorTheme, 26);
                long unfocusedIndicatorColor = ColorThemeKey.colorOf(colorTheme, 24);
                long disabledIndicatorColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.12F);
                long errorIndicatorColor = ColorThemeKey.colorOf(colorTheme, 2);
                long focusedLeadingIconColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedLeadingIconColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledLeadingIconColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.38F);
                long errorLeadingIconColor = ColorThemeKey.colorOf(colorTheme, 19);
                long focusedTrailingIconColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedTrailingIconColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledTrailingIconColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.38F);
                long errorTrailingIconColor = ColorThemeKey.colorOf(colorTheme, 2);
                long focusedLabelColor = ColorThemeKey.colorOf(colorTheme, 26);
                long unfocusedLabelColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledLabelColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.38F);
                long errorLabelColor = ColorThemeKey.colorOf(colorTheme, 2);
                long focusedPlaceholderColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedPlaceholderColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledPlaceholderColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 18), 0.38F);
                long errorPlaceholderColor = ColorThemeKey.colorOf(colorTheme, 19);
                long focusedSupportingTextColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedSupportingTextColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledSupportingTextColor = Color.copyWithAlpha(ColorThemeKey.currentColorOf(composerImpl2, 18), 0.38F);
                long errorSupportingTextColor = ColorThemeKey.colorOf(colorTheme, 2);
                long focusedPrefixColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedPrefixColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledPrefixColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 19), 0.38F);
                long errorPrefixColor = ColorThemeKey.colorOf(colorTheme, 19);
                long focusedSuffixColor = ColorThemeKey.colorOf(colorTheme, 19);
                long unfocusedSuffixColor = ColorThemeKey.colorOf(colorTheme, 19);
                long disabledSuffixColor = Color.copyWithAlpha(ColorThemeKey.colorOf(colorTheme, 19), 0.38F);
                long errorSuffixColor = ColorThemeKey.colorOf(colorTheme, 19);
                // The four container slots all receive the same transparent colour.
                defaultColors = new FieldColors(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
                        containerColor, containerColor, containerColor, containerColor, cursorColor, errorCursorColor,
                        selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor,
                        errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
                        errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
                        disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor,
                        disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor,
                        disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor,
                        unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
                        focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                        focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
                colorTheme.cachedFieldColors = defaultColors;
            }
            composerImpl2.endReplaceableGroup();
            // Only five slots get explicit values: the two primary text colours, the primary
            // cursor colour and two transparent colours. Every other slot is Unspecified, plus one
            // null.
            FieldColors fieldColors = defaultColors.copy(focusedText, unfocusedText, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, cursor, unspecified, null, transparentColor, transparentColor,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            // Closes the outer group opened before the cache lookup.
            composerImpl2.endReplaceableGroup();
            composerImpl2.startReplaceableGroup(1013239940);
            boolean themeChanged = composerImpl2.changed(theme);
            Object rememberedValue3 = composerImpl2.rememberedValue();
            if (themeChanged || rememberedValue3 == empty) {
                // Edits reach the text state through StateSetter code 3, which is rebuilt only
                // when the theme state instance changes.
                rememberedValue3 = new StateSetter(3, theme);
                composerImpl2.updateRememberedValue(rememberedValue3);
            }
            UnaryFunction onValueChange = (UnaryFunction) rememberedValue3;
            composerImpl2.endReplaceableGroup();
            // Each slot lambda goes through ComposableLambdas.remember with its own fixed key and
            // the composer; the placeholder captures only locale.
            ComposableLambda placeholder = ComposableLambdas.remember(-437771970, new ScreenContentLambda(3, locale), composerImpl2);
            // The leading slot captures the same navigator, view model and states as the search
            // handler, so both act on one set of search state.
            ComposableLambda leadingIcon = ComposableLambdas.remember(36205951, new SearchFieldLeading(this.navigator, viewModel, selectedContact,
                    this.locale, theme, this.snackbarState, strings, this.queryState, resultsState, this.phoneState, this.subscriptionState), composerImpl2);
            // Passes the text value, the change handler, the decorated modifier, the slot lambdas,
            // the keyboard options and actions, and the adjusted field colours.
            ScreenScaffold.Scaffold(apiResult, onValueChange, fieldModifier, false, null, placeholder, leadingIcon,
                    ComposableLambdas.remember(510183872, new SearchFieldTrailing(this.onBack, viewModel, this.queryState, selectedContact, theme), composerImpl2),
                    null, keyboardOptions, keyboardActions, 1, 0, null, null, fieldColors, composerImpl2, 918552576);
        }
        return Unit.INSTANCE;
    }
}
