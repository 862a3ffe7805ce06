/*
 * Gathers standalone helpers for drawable loading, bit packing, Compose snapshot notification,
 * Glance widgets and number formatting. The only shared state is the top-level
 * useFrameworkDrawables flag. getCompatDrawable reads that flag, tries getThemedDrawable first and
 * clears the flag for the rest of the process once that path throws NoClassDefFoundError. The
 * other helpers are independent. watchGlobalSnapshotWrites needs a long-lived coroutine to run in.
 * provideGlanceContent needs a coroutine context that carries a ContentReceiver.
 */
package app.ui.screens2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.glance.appwidget.ContentReceiver
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.ActivityHost
import app.callerid.ui3.SwitchedScreenAction
import app.ui.numbers.ColorTheme
import app.ui.numbers.UserViewModel
import app.helpcenter2.HelpAndSupportItemContent
import com.gartenia.callerid.R
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import java.lang.reflect.Modifier as ReflectModifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Whether the themed drawable path is tried first; cleared once it fails with [NoClassDefFoundError].
 */
@Volatile
var useFrameworkDrawables = true

/**
 * Puts high in the upper 32 bits and low in the lower 32 bits. Masking low keeps a negative value
 * from sign-extending over the high half: packInts(1, -1) gives 0x1_FFFFFFFF rather than -1.
 */
fun packInts(high: Int, low: Int): Long {
    val first = low.toLong() and 0xffffffffL
    return (high.toLong() shl 32) or first
}

fun e2.q_2.withModifierData(data: h2.e_2): e2.q_2 {
    return d(f2.b_2(data))
}

/**
 * With the flag cleared, this goes straight to ResourcesCompat. A null theme falls back to
 * resourceContext's own theme.
 */
fun getCompatDrawable(context: Context, resourceContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    try {
        if (useFrameworkDrawables) {
            return getThemedDrawable(resourceContext, resId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // Disables the themed path for every later call, then continues to the ResourcesCompat
        // lookup at the end.
        useFrameworkDrawables = false
    } catch (e: IllegalStateException) {
        // The error is rethrown when resourceContext belongs to this app. Drawables from another
        // package are retried through ContextCompat instead, which ignores the theme.
        if (context.packageName == resourceContext.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(resourceContext, resId)
    } catch (e: Resources.NotFoundException) {
        // falls back to ResourcesCompat below
    }
    return ResourcesCompat.getDrawable(resourceContext.resources, resId, theme ?: resourceContext.theme)
}

/**
 * Maps the reflected member's modifier bits to its visibility.
 */
fun xc.y_2.getAccessKind(): n.a_2 {
    val bits = b()
    return when {
        ReflectModifier.isPublic(bits) -> rc.Z_2.y
        ReflectModifier.isPrivate(bits) -> rc.W.y
        // Protected members are split by the static bit. Anything neither public, private nor
        // protected (package-private) takes the else branch.
        ReflectModifier.isProtected(bits) -> if (ReflectModifier.isStatic(bits)) vc.c_2.y else vc.b_2.y
        else -> vc.a_2.y
    }
}

/**
 * Sends apply notifications whenever a global snapshot write is observed.
 */
suspend fun watchGlobalSnapshotWrites() {
    // The capacity-1 channel and the pending flag together collapse any burst of writes into one
    // queued wake-up.
    val channel = Channel<Unit>(1)
    val pending = AtomicBoolean(false)
    val observerHandle = Snapshot.registerGlobalWriteObserver {
        // Only the first write after a drain sends. Later writes are dropped until the consumer
        // resets pending.
        if (pending.compareAndSet(false, true)) {
            channel.trySend(Unit)
        }
    }
    try {
        // The channel is never closed, so this loop runs until the calling coroutine is cancelled.
        // The finally block then disposes the observer.
        channel.consumeEach {
            // The flag is reset before notifying, so a write made during sendApplyNotifications
            // queues another pass instead of being lost.
            pending.set(false)
            Snapshot.sendApplyNotifications()
        }
    } finally {
        observerHandle.dispose()
    }
}

/**
 * Returns the five bits of [value] starting at [shift].
 */
fun fiveBitsAt(value: Int, shift: Int): Int {
    // For example, fiveBitsAt(0x3E0, 5) shifts to 0b11111 and returns 31.
    return (value shr shift) and 0x1f
}

fun getThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    var themedContext = context
    if (theme != null) {
        val wrapper = ContextThemeWrapper(context, theme)
        // This runs on a fresh wrapper before any resource lookup, because AppCompat's
        // ContextThemeWrapper rejects an override after its resources have been read.
        wrapper.applyOverrideConfiguration(theme.resources.configuration)
        themedContext = wrapper
    }
    return AppCompatResources.getDrawable(themedContext, resId)
}

/**
 * Declared as Nothing: the call never returns normally and either suspends inside provideContent
 * or throws.
 */
suspend fun provideGlanceContent(content: @Composable () -> Unit): Nothing {
    val receiver = coroutineContext[ContentReceiver]
        ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    receiver.provideContent(content)
}

fun Size.roundSizeToInts(): IntSize {
    // Math.round on a Float rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
    val width = Math.round(this.width)
    val height = Math.round(this.height)
    return IntSize(width, height)
}

fun Float.formatFloat(): String {
    if (this.isNaN()) {
        return "NaN"
    }
    if (this.isInfinite()) {
        return if (this < 0f) "-Infinity" else "Infinity"
    }
    // This always evaluates to 1, so values are rounded to one decimal place.
    val decimals = 0.coerceAtLeast(1)
    val pow = 10.0.pow(decimals.toDouble()).toFloat()
    val scaled = this * pow
    val truncated = scaled.toInt()
    // Rounds half away from zero. For example, 2.35f scales to about 23.5 and gives 2.4, while
    // -1.25f scales to -12.5, becomes -13 and gives -1.3.
    val rounded = truncated + if (scaled - truncated >= 0.5f) 1 else if (scaled - truncated <= -0.5f) -1 else 0
    val result = rounded / pow
    return if (decimals > 0) {
        result.toString()
    } else {
        result.toInt().toString()
    }
}

suspend fun GlanceAppWidget.updateAllWidgets(context: Context) {
    // Ids are looked up by the receiver's runtime class. Each widget is updated in turn, and an
    // empty list does nothing.
    val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(javaClass)
    for (glanceId in glanceIds) {
        update(context, glanceId)
    }
}
