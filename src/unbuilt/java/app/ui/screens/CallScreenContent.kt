/*
 * Draws one of four screen bodies chosen by an integer variant, as a function object that Compose
 * invokes with a Composer and change flags. The untyped callback, payload and extra fields are
 * cast only inside the matching branch. Each variant therefore needs its own argument types:
 * variant 0 takes MutableStates and a String, 1 a Launcher and ImageLoader, 2 two callbacks and an
 * ImageLoader, and any other value a list of resource numbers and a FlowController. Click handlers
 * are built under remember, keyed on the values they wrap, so recomposition reuses them until an
 * input changes.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ProceedAction
import app.calllog.widget.ClickActionLambda
import app.callerid.ui.CallerIdComposablesKt
import app.callerid.ui.SmsScreens
import app.flow.FlowController
import app.handlers.ResultListener
import app.profile.ChainedNavigationAction
import app.screens.Launcher
import app.ui.support2.UiHelpers
import app.ui.theme.AppColors
import coil.ImageLoader
import coil.compose.AsyncImage

/**
 * Composable screen content; [variant] selects which screen is drawn.
 */
@Suppress("UNCHECKED_CAST")
class CallScreenContent private constructor(
    val variant: Int,
    val callback: Any?,
    val darkTheme: Boolean,
    val payload: Any?,
    val extra: Any?
) : (Composer, Int) -> Unit {

    /** Code input field (variant 0). */
    constructor(
        inputState: MutableState<*>,
        darkTheme: Boolean,
        savedText: String,
        resultState: MutableState<*>
    ) : this(0, inputState, darkTheme, savedText, resultState)

    /**
     * Serves variant 1, variant 2 and the fallback screen. extra comes before payload here while
     * the primary constructor takes payload first, and the delegation swaps them into place. The
     * variant is passed through exactly as given.
     */
    constructor(
        onBack: () -> Unit,
        darkTheme: Boolean,
        extra: Any?,
        payload: Any?,
        variant: Int
    ) : this(variant, onBack, darkTheme, payload, extra)

    /**
     * Holds the screen as a composable lambda so invoke can hand it the Composer directly. The
     * when on variant runs on every composition. A field cast to the wrong type for the chosen
     * variant throws ClassCastException during composition.
     */
    private val content: @Composable () -> Unit = {
        when (variant) {
            // Variant 0: callback is the input field's state, payload is the saved text and extra
            // is the result state.
            0 -> {
                val savedText = payload as String
                // Keyed on savedText alone, so a new CodeInputAction is built only when the saved
                // text changes. A different resultState passed with the same text keeps the
                // earlier action.
                val action = remember(savedText) {
                    CodeInputAction(savedText, 1, extra as MutableState<*>)
                }

                UiHelpers.CodeInputField(
                    callback as MutableState<*>,
                    darkTheme,
                    false,
                    action
                )
            }
            // Variant 1: callback feeds the first call in the column, extra must be a coil
            // ImageLoader and payload a Launcher for the button.
            1 -> {
                // The column fills the width, keeps 8.dp on each side and holds its content 80.dp
                // clear of its bottom edge.
                Column(
                    SmsScreens.withHorizontalScroll(
                        Modifier.fillMaxWidth(),
                        SmsScreens.rememberScrollState()
                    ).padding(start = 8.dp, end = 8.dp, bottom = 80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Receives the callback cast to a no-argument function. Unlike variant 2 and
                    // the fallback screen, no string resource is passed with it.
                    com.bumptech.glide.c_2.l(callback as () -> Unit)

                    // Title text is white in dark theme and TitleLight otherwise, at 24sp, weight
                    // 700 and centred.
                    Text(
                        stringResource(2131821161),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (darkTheme) Color.White else AppColors.TitleLight,
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center
                        )
                    )

                    // Subtitle text uses the theme-dependent subtitle colour at 16sp and regular
                    // weight 400.
                    Text(
                        stringResource(2131820597),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (darkTheme) AppColors.SubtitleDark else AppColors.SubtitleLight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                    )

                    // The model is a drawable resource number loaded through the supplied
                    // ImageLoader. size(200.dp) followed by padding(16.dp) leaves a 168dp square
                    // (200 minus 2 × 16) for the image, which is scaled to fit.
                    AsyncImage(
                        model = 2131230950,
                        contentDescription = "microphone animated",
                        imageLoader = extra as ImageLoader,
                        modifier = Modifier.size(200.dp).padding(16.dp),
                        contentScale = ContentScale.Fit
                    )

                    // payload must be a Launcher here.
                    val launcher = payload as Launcher
                    // Remembered per launcher so the button's onClick stays the same object across
                    // recompositions and is rebuilt only when a different Launcher arrives.
                    val clickActionLambda = remember(launcher) {
                        ClickActionLambda(1, launcher)
                    }

                    // fillMaxWidth(0.8f) makes this button 80% of the available width. The buttons
                    // in the other variants use their default width.
                    CallerIdComposablesKt.ActionButton(
                        text = stringResource(2131820903),
                        onClick = clickActionLambda,
                        modifier = Modifier.fillMaxWidth(0.8f),
                        containerColor = AppColors.Primary,
                        contentColor = Color.White
                    )
                }
            }
            // Variant 2: callback is the back action, payload the proceed action and extra an
            // ImageLoader.
            2 -> {
                val onBack = callback as () -> Unit

                Column(
                    SmsScreens.withHorizontalScroll(
                        Modifier.fillMaxWidth(),
                        SmsScreens.rememberScrollState()
                    ).padding(start = 8.dp, end = 8.dp, bottom = 80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Unlike variant 1, a string resource is passed along with the back callback.
                    com.bumptech.glide.c_2.l(onBack, stringResource(2131820890))

                    Text(
                        stringResource(2131820660),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (darkTheme) AppColors.SubtitleDark else AppColors.SubtitleLight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500)
                        )
                    )

                    // Same 200dp box with 16dp inset as in variant 1, leaving 168dp for the image.
                    AsyncImage(
                        model = 2131230828,
                        contentDescription = "Animated call ringing GIF",
                        imageLoader = extra as ImageLoader,
                        modifier = Modifier.size(200.dp).padding(16.dp),
                        contentScale = ContentScale.Fit
                    )

                    val onProceed = payload as () -> Unit
                    // Keyed on both callbacks, so a change to either one rebuilds the chained
                    // action.
                    val chainedNavigationAction = remember(onProceed, onBack) {
                        ChainedNavigationAction(onProceed, 4, onBack)
                    }

                    // Primary-coloured main button that runs the chained action.
                    CallerIdComposablesKt.ActionButton(
                        text = stringResource(2131820891),
                        onClick = chainedNavigationAction,
                        containerColor = AppColors.Primary,
                        contentColor = Color.White
                    )

                    // Remembered per back callback and wired to the flat second button below.
                    val resultListener = remember(onBack) { ResultListener(onBack, 10) }

                    // Elevation 0.dp makes this the flat secondary button, with its text colour
                    // following the colour scheme's onBackground.
                    CallerIdComposablesKt.ActionButton(
                        text = stringResource(2131821338),
                        onClick = resultListener,
                        elevation = 0.dp,
                        contentColor = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here, including negative values. payload
                // must be a list of drawable resource numbers and extra a FlowController.
                val onBack = callback as () -> Unit

                // Not scroll-wrapped like variants 1 and 2. Content is centred vertically with
                // 10.dp side padding and 70.dp bottom padding.
                Column(
                    Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 70.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same call as in variant 2, with the back callback and a string resource.
                    com.bumptech.glide.c_2.l(onBack, stringResource(2131820890))

                    Text(
                        stringResource(2131820932),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (darkTheme) AppColors.SubtitleDark else AppColors.SubtitleLight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500)
                        )
                    )

                    // Card holding the call banner, a hint and the social media icons
                    Column(
                        Modifier.padding(vertical = 16.dp)
                            .fillMaxWidth()
                            .background(
                                if (darkTheme) AppColors.CardDark else AppColors.CardLight,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(bottom = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The first padding sits outside the Primary background as a 16.dp gap
                        // beneath the banner. The later padding insets the banner's contents by
                        // 10.dp horizontally and 14.dp vertically inside the coloured area.
                        Row(
                            Modifier.padding(bottom = 16.dp)
                                .fillMaxWidth()
                                .background(AppColors.Primary, RoundedCornerShape(20.dp))
                                .padding(horizontal = 10.dp, vertical = 14.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Leading 32sp glyph in white. SpaceBetween places it and the text
                            // column at opposite ends of the banner.
                            Text(
                                "\uD83D\uDCDE",
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = Color.White,
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight(700)
                                )
                            )

                            // 12.dp of start padding separates the two banner lines from the
                            // leading glyph.
                            Column(Modifier.padding(start = 12.dp)) {
                                Text(
                                    stringResource(2131821219),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = Color.White,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight(600)
                                    )
                                )
                                Text(
                                    stringResource(2131821218),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = Color.White,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight(600)
                                    )
                                )
                            }
                        }

                        // No colour is set, so this hint keeps bodyLarge's colour in both themes
                        // instead of switching with darkTheme.
                        Text(
                            stringResource(2131821348),
                            Modifier.fillMaxWidth().padding(vertical = 10.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = 13.sp,
                                fontWeight = FontWeight(600)
                            )
                        )

                        // SpaceEvenly spreads the icons with equal gaps, including before the
                        // first and after the last.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each entry must be a Number and is converted with toInt before use
                            // as a drawable resource id. Int or Long values both work, and
                            // anything else throws. An empty list leaves the row empty.
                            val entries = payload as List<*>

                            // map is used only to emit one 30dp icon per entry, and the returned
                            // list is discarded.
                            entries.map { entry ->
                                CallerIdComposablesKt.PainterBox(
                                    painterResource((entry as Number).toInt()),
                                    "social media icon",
                                    Modifier.size(30.dp)
                                )
                            }
                        }
                    }

                    // extra must be a FlowController here. The ProceedAction is rebuilt only when
                    // the controller or the back callback changes.
                    val flowController = extra as FlowController
                    val proceedAction = remember(flowController, onBack) {
                        ProceedAction(flowController, onBack)
                    }

                    // Main action button, built the same way as in variant 2 but driven by the
                    // FlowController.
                    CallerIdComposablesKt.ActionButton(
                        text = stringResource(2131820891),
                        onClick = proceedAction,
                        containerColor = AppColors.Primary,
                        contentColor = Color.White
                    )

                    // Same flat secondary button as variant 2, except that ResultListener receives
                    // 12 here instead of 10.
                    val resultListener = remember(onBack) { ResultListener(onBack, 12) }

                    CallerIdComposablesKt.ActionButton(
                        text = stringResource(2131821338),
                        onClick = resultListener,
                        elevation = 0.dp,
                        contentColor = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
        }
    }

    // At runtime the composable lambda is a (Composer, Int) -> Unit that does its own skip check.
    override fun invoke(composer: Composer, flags: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, flags)
    }
}
