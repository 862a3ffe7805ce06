/*
 * Collects standalone helpers in one object. capturedTypeRange approximates a type into a lower
 * and an upper type, recursing into its parts and arguments and rebuilding argument lists through
 * replaceTypeArguments. toLayoutProto walks an element tree depth first into one proto builder,
 * using the dimension and alignment mappers for its fields. The Compose bodies (animated state
 * content, a back-press callback, saveable values) each keep their own state through remember, and
 * rememberSaveableMutableState is a wrapper over rememberSaveableValue. computeScale and the
 * annotation proxy builder share no state with the rest.
 */
package app.callerid.ui

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.sharp.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse
import unnamed.UserResponse
import app.callerid.common.CommonComponents
import app.callerid.common.MessageDialogs
import app.callerid.countries.CountriesResponse
import app.callerid.countries.CountryGroup
import app.callerid.resource.Success
import app.callerid.theme.AppColors
import app.callerid.contact2.CallLogGroup
import app.callerid.ui2.CallDetailsContent
import app.lorvitec.data.LorviTecViewModel
import app.repository.CategoriesViewModel
import app.secondnumber.SecondNumberViewModel
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens2.CallerIdScreensKt
import gd.Q_2
import gd.Y_2
import rc.N_2
import g2.B0_2
import g2.F0_2
import g2.G_2
import org.jetbrains.kotlin.resolve.calls.inference.CapturedTypeConstructor
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Library internals R8 merged into CallerIdComposablesKt (kotlin-reflect type approximation, annotation
 * proxies, glance's layout translation, compose animation/back-handler/saveable bodies, coil's scale):
 * nothing in the app calls them; lines unchanged.
 */
object CallerIdComposablesInternals {

    // Rebuilds the type with projections made from the given lower/upper argument bounds.
    fun replaceTypeArguments(type: gd.w_2, arguments: ArrayList<ld.d_2>): gd.w_2 {
        // Sized to the argument count because exactly one projection is added per argument, in
        // order, so the rebuilt type's arguments line up with its parameters.
        val projections = ArrayList<Q_2>(arguments.size)
        for (argument in arguments) {
            val lower = argument.b
            val upper = argument.c
            hd.d_2.a.b(lower, upper)
            val typeParameter: N_2 = argument.a
            // A projection with an explicit first argument is built only when the two bounds
            // differ and the parameter's K() is not 2. Equal bounds, or a K() of 2, give the
            // one-argument projection that holds the lower bound.
            val projection = if (lower != upper && typeParameter.K() != 2) {
                // If oc.h_2.E holds for the lower bound, the upper bound is kept, paired with 1
                // when K() is 3 and with 3 otherwise. The final else branch makes the same choice.
                if (oc.h_2.E(lower) && typeParameter.K() != 2) {
                    Q_2(if (typeParameter.K() != 3) 3 else 1, upper)
                } else if (oc.h_2.x(upper) && upper.U()) {
                    // If the upper bound passes oc.h_2.x and its U() is true, the lower bound is
                    // kept instead of the upper one.
                    Q_2(if (typeParameter.K() == 2) 1 else 2, lower)
                } else {
                    Q_2(if (typeParameter.K() != 3) 3 else 1, upper)
                }
            } else {
                Q_2(lower)
            }
            projections.add(projection)
        }
        // The original type goes in unchanged with the new projection list, and the result is what
        // capturedTypeRange uses as one end of its range.
        return gd.c_2.q(type, projections, null, 6)
    }

    /**
     * From API level 31 the mapping is left to g2.T0_2. Below that, the class of the resolved
     * dimension alone picks the enum value, and any other class throws.
     */
    fun toDimensionType(dimension: s2.g_2): j2.b_2 {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return g2.T0_2.a.a(dimension)
        }
        return when (dimension) {
            is s2.c_2 -> j2.b_2.EXACT
            is s2.f_2 -> j2.b_2.WRAP
            is s2.e_2 -> j2.b_2.FILL
            is s2.d_2 -> j2.b_2.EXPAND
            else -> throw IllegalStateException("After resolution, no other type should be present")
        }
    }

    /**
     * The alignment is compared through m2.b_2.b against 0, 1 and 2 in turn, and the first match
     * wins. A value that matches none of them throws, with the text m2.b_2.c gives for it.
     */
    fun toVerticalAlignment(alignment: Int): j2.k_2 {
        return when {
            m2.b_2.b(alignment, 0) -> j2.k_2.TOP
            m2.b_2.b(alignment, 1) -> j2.k_2.CENTER_VERTICALLY
            m2.b_2.b(alignment, 2) -> j2.k_2.BOTTOM
            else -> throw IllegalStateException("unknown vertical alignment " + m2.b_2.c(alignment))
        }
    }

    /**
     * Mirrors toVerticalAlignment through m2.a_2, mapping 0, 1 and 2 to START, CENTER_HORIZONTALLY
     * and END. toLayoutProto uses it for columns, boxes and the lazy column.
     */
    fun toHorizontalAlignment(alignment: Int): j2.c_2 {
        return when {
            m2.a_2.b(alignment, 0) -> j2.c_2.START
            m2.a_2.b(alignment, 1) -> j2.c_2.CENTER_HORIZONTALLY
            m2.a_2.b(alignment, 2) -> j2.c_2.END
            else -> throw IllegalStateException("unknown horizontal alignment " + m2.a_2.c(alignment))
        }
    }

    // Shows the content of each visible state of the transition, keyed by contentKey.
    @Composable
    fun <S> AnimatedStateContent(
        transition: Transition<S>,
        modifier: Modifier,
        transitionSpec: (x.l_2) -> ContentTransform,
        contentAlignment: Alignment,
        contentKey: (S) -> Any?,
        content: @Composable (S) -> Unit
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // The scope, the visible list and the content map are all keyed on the transition object,
        // so passing a different Transition starts all three afresh.
        val rootScope = remember(transition) { x.l_2(transition, contentAlignment, layoutDirection) }
        val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
        val contentMap = remember(transition) { MutableScatterMap<S, @Composable () -> Unit>() }
        // The current state must always be in the visible list. If it is missing, the list
        // restarts with that state alone.
        if (!currentlyVisible.contains(transition.currentState)) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.currentState)
        }
        // Once the transition has settled, only the current state stays visible. The scope also
        // takes the latest alignment and layout direction, which it otherwise keeps from when it
        // was made.
        if (transition.currentState == transition.targetState) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // Clears the map unless it holds a single entry that is not the current state. The
            // check further down refills the map whenever the current or the target state is
            // missing from it.
            if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                contentMap.clear()
            }
            rootScope.b = contentAlignment
            rootScope.c = layoutDirection
        }
        // During a transition, a new target replaces the visible state whose contentKey matches
        // its own, keeping that slot; otherwise it is appended. Example: visible [A] and a target
        // B with a new key gives [A, B]; a target A2 sharing A's key gives [A2].
        if (transition.currentState != transition.targetState && !currentlyVisible.contains(transition.targetState)) {
            val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
            if (index == -1) {
                currentlyVisible.add(transition.targetState)
            } else {
                currentlyVisible[index] = transition.targetState
            }
        }
        // The lambdas are rebuilt for every visible state at once. Each one captures its own
        // state, so an outgoing state keeps drawing its own content while it leaves.
        if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState)) {
            contentMap.clear()
            for (i in 0 until currentlyVisible.size) {
                val stateForContent = currentlyVisible[i]
                contentMap[stateForContent] = { content(stateForContent) }
            }
        }
        // The transform is recomputed only when the segment (the pair of initial and target state)
        // changes, not on every recomposition.
        val contentTransform = remember(rootScope, transition.segment) { transitionSpec(rootScope) }
        // The size animation turns on while the scope's transition is moving and the transform has
        // a sizeTransform, and turns off once that transition settles. If the transition is moving
        // but there is no sizeTransform, the flag keeps its last value.
        val sizeAnimationActive = remember(rootScope) { mutableStateOf(false) }
        val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
        val scopeTransition = rootScope.a
        if (scopeTransition.currentState == scopeTransition.targetState) {
            sizeAnimationActive.value = false
        } else if (sizeTransform.value != null) {
            sizeAnimationActive.value = true
        }
        val sizeModifier = if (sizeAnimationActive.value) {
            // The clipping modifier is rebuilt only when createDeferredAnimation returns a
            // different object. clipToBounds keeps content larger than the animated size from
            // drawing outside it.
            val sizeAnimation = scopeTransition.createDeferredAnimation(IntSize.VectorConverter)
            remember(sizeAnimation) {
                Modifier.clipToBounds().then(x.k_2(rootScope, sizeAnimation, sizeTransform))
            }
        } else {
            rootScope.f = null
            Modifier
        }
        // Remembered with no keys, so it is made once per place in the composition, from the scope
        // of the first composition there.
        val measurePolicy = remember { x.e_2(rootScope) }
        Layout(
            content = {
                for (i in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[i]
                    // Keying each child by contentKey ties its composition and remembered state to
                    // that key. A state that replaces another with the same key therefore keeps
                    // that slot's state.
                    key(contentKey(stateForContent)) {
                        contentMap[stateForContent]?.invoke()
                    }
                }
            },
            modifier = modifier.then(sizeModifier),
            measurePolicy = measurePolicy
        )
    }

    @Composable
    fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) {
        // The callback is created once. rememberUpdatedState lets it call the latest onBack
        // without being replaced, and the SideEffect copies enabled onto it after each applied
        // composition.
        val currentOnBack by rememberUpdatedState(onBack)
        val backCallback = remember {
            object : OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() {
                    currentOnBack()
                }
            }
        }
        SideEffect {
            backCallback.isEnabled = enabled
        }
        val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registering with a lifecycle owner makes the dispatcher use the callback only while that
        // owner is started, and drop it when the owner is destroyed. A change of owner or
        // dispatcher disposes the old registration before adding the new one.
        DisposableEffect(lifecycleOwner, backDispatcher) {
            backDispatcher.addCallback(lifecycleOwner, backCallback)
            onDispose { backCallback.remove() }
        }
    }

    // Returns the lower and upper approximation of a type that may contain captured types.
    fun capturedTypeRange(type: gd.w_2): ld.a_2 {
        // When gd.c_2.k holds, the type's two parts from gd.c_2.l and gd.c_2.A are approximated
        // separately. Their lower results, and then their upper results, are joined through
        // gd.d_2.j and gd.c_2.h with the original type.
        if (gd.c_2.k(type)) {
            val lowerRange = capturedTypeRange(gd.c_2.l(type))
            val upperRange = capturedTypeRange(gd.c_2.A(type))
            val lower = gd.c_2.h(
                gd.d_2.j(gd.c_2.l(lowerRange.a as gd.w_2), gd.c_2.A(upperRange.a as gd.w_2)),
                type
            )
            val upper = gd.c_2.h(
                gd.d_2.j(gd.c_2.l(lowerRange.b as gd.w_2), gd.c_2.A(upperRange.b as gd.w_2)),
                type
            )
            return ld.a_2(lower, upper)
        }
        val typeConstructor = type.S()
        // For a captured constructor, the bound is the captured projection's type with the type's
        // U() flag. y.i_2.e of the projection's a() decides which end that bound fills: result 1
        // makes it the lower end with H_2.v(type).o() as the upper end, result 2 makes it the
        // upper end with n() as the lower end, and any other result throws.
        if (type.S() is CapturedTypeConstructor) {
            val typeProjection: gd.P_2 = (typeConstructor as CapturedTypeConstructor).a()
            val bound = Y_2.h(typeProjection.b(), type.U())
            return when (y.i_2.e(typeProjection.a())) {
                1 -> ld.a_2(bound, app.ui.support2.H_2.v(type).o())
                2 -> ld.a_2(Y_2.h(app.ui.support2.H_2.v(type).n(), type.U()), bound)
                else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
            }
        }
        // Argument by argument rebuilding happens only when there is at least one argument and the
        // counts of arguments and constructor parameters match. Otherwise the type falls through
        // and is returned as both ends.
        if (type.v().isNotEmpty() && type.v().size == typeConstructor.getParameters().size) {
            val lowerArguments = ArrayList<ld.d_2>()
            val upperArguments = ArrayList<ld.d_2>()
            for ((typeProjection, typeParameter) in type.v().zip(typeConstructor.getParameters())) {
                val projection = typeProjection as gd.P_2
                val parameter = typeParameter as N_2
                val variance = parameter.K()
                // A projection whose c() is true takes 3. Otherwise gd.W.b combines the
                // parameter's K() with the projection's a(). For result 0 the projection's type
                // fills both bounds; for results 1 and 2 one bound comes from Wc.e_2.e(parameter);
                // any result outside 0 to 2 throws.
                val argument = when (y.i_2.e(if (projection.c()) 3 else gd.W.b(variance, projection.a()))) {
                    0 -> ld.d_2(parameter, projection.b(), projection.b())
                    1 -> ld.d_2(parameter, projection.b(), Wc.e_2.e(parameter).o())
                    2 -> ld.d_2(parameter, Wc.e_2.e(parameter).n(), projection.b())
                    else -> throw NoWhenBranchMatchedException()
                }
                // Arguments flagged by c() go unchanged into both lists, with no recursion into
                // their bounds.
                if (projection.c()) {
                    lowerArguments.add(argument)
                    upperArguments.add(argument)
                    continue
                }
                // Both bounds are approximated in turn. The lower list pairs the upper end of the
                // first bound with the lower end of the second, and the upper list does the
                // reverse.
                val inRange = capturedTypeRange(argument.b)
                val lowerOfIn = inRange.a as gd.w_2
                val upperOfIn = inRange.b as gd.w_2
                val outRange = capturedTypeRange(argument.c)
                val lowerOfOut = outRange.a as gd.w_2
                val upperOfOut = outRange.b as gd.w_2
                lowerArguments.add(ld.d_2(argument.a, upperOfIn, lowerOfOut))
                upperArguments.add(ld.d_2(argument.a, lowerOfIn, upperOfOut))
            }
            // If any lower argument fails hd.d_2.a.b on its two bounds, the lower end falls back
            // to H_2.v(type).n() instead of a rebuilt type. The upper end is rebuilt from its own
            // list in every case.
            val hasInconsistentArgument = lowerArguments.any { !hd.d_2.a.b(it.b, it.c) }
            val lower = if (hasInconsistentArgument) app.ui.support2.H_2.v(type).n() else replaceTypeArguments(type, lowerArguments)
            val upper = replaceTypeArguments(type, upperArguments)
            return ld.a_2(lower, upper)
        }
        return ld.a_2(type, type)
    }

    // Returns the scale factor for an image of the given size to fill or fit the target size,
    // depending on the scale type.
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scaleType: D4.f_2
    ): Double {
        // Example: a 200x100 image into a 100x100 target gives scaleW 0.5 and scaleH 1.0. Ordinal
        // 0 returns 1.0 (the image covers the target and overflows its width), and ordinal 1
        // returns 0.5 (the whole image fits). A zero source side gives Infinity or NaN rather than
        // an exception, because these are Double divisions.
        val scaleW = dstWidth.toDouble() / srcWidth
        val scaleH = dstHeight.toDouble() / srcHeight
        // Only ordinals 0 and 1 are handled; any further scale type throws.
        return when (scaleType.ordinal) {
            0 -> maxOf(scaleW, scaleH)
            1 -> minOf(scaleW, scaleH)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Reflectively builds an annotation of type [annotationClass] whose members return values
    // taken from [values].
    fun createAnnotationInstance(
        annotationClass: Class<*>,
        values: Map<String, Any>,
        methods: List<Method>
    ): Any {
        val hashCodeValue = lazy {
            // This follows the java.lang.annotation.Annotation hashCode rule: the sum over members
            // of (127 * name.hashCode()) xor the value's hash code, with arrays hashed by content.
            // It is computed lazily, once per proxy, on first use.
            values.entries.sumOf { (name, value) -> (127 * name.hashCode()) xor memberValueHashCode(value) }
        }
        // Built once, on the first toString. The text is '@' and the canonical name, then each
        // name=value pair in the map's iteration order. Array values print with their default
        // object text, not their contents.
        val toStringValue = lazy {
            buildString {
                append('@')
                append(annotationClass.canonicalName)
                values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (name, value) ->
                    "$name=$value"
                }
            }
        }
        // The proxy implements only annotationClass and is defined in that class's loader. Calls
        // are answered by method name, so a member name absent from values returns null.
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf<Class<*>>(annotationClass)
        ) { _, method, args ->
            when (method.name) {
                "annotationType" -> annotationClass
                "toString" -> toStringValue.value
                "hashCode" -> hashCodeValue.value
                "equals" -> {
                    // Equality needs exactly one argument, and it must be an annotation of the
                    // same class. Each method in methods is then invoked on the other instance and
                    // compared with the stored value, arrays by content.
                    val other = args?.singleOrNull()
                    other is Annotation && other.annotationClass.java == annotationClass &&
                        methods.all { memberValuesEqual(values[it.name], it.invoke(other)) }
                }
                else -> values[method.name]
            }
        }
    }

    /**
     * Arrays hash by content, so two annotations with equal array members hash alike, in line with
     * memberValuesEqual.
     */
    private fun memberValueHashCode(value: Any): Int = when (value) {
        is BooleanArray -> value.contentHashCode()
        is CharArray -> value.contentHashCode()
        is ByteArray -> value.contentHashCode()
        is ShortArray -> value.contentHashCode()
        is IntArray -> value.contentHashCode()
        is FloatArray -> value.contentHashCode()
        is LongArray -> value.contentHashCode()
        is DoubleArray -> value.contentHashCode()
        is Array<*> -> value.contentHashCode()
        else -> value.hashCode()
    }

    /**
     * Both sides must be the same array kind: an IntArray never equals a LongArray, even when the
     * numbers match.
     */
    private fun memberValuesEqual(a: Any?, b: Any?): Boolean = when (a) {
        is BooleanArray -> b is BooleanArray && a.contentEquals(b)
        is CharArray -> b is CharArray && a.contentEquals(b)
        is ByteArray -> b is ByteArray && a.contentEquals(b)
        is ShortArray -> b is ShortArray && a.contentEquals(b)
        is IntArray -> b is IntArray && a.contentEquals(b)
        is FloatArray -> b is FloatArray && a.contentEquals(b)
        is LongArray -> b is LongArray && a.contentEquals(b)
        is DoubleArray -> b is DoubleArray && a.contentEquals(b)
        is Array<*> -> b is Array<*> && a.contentEquals(b)
        else -> a == b
    }

    /**
     * Each element class maps to one layout type. Rows and columns take their radio form when
     * element.d.b(B0_2.B) holds, and any other element class throws.
     */
    fun toLayoutProto(element: e2.k_2): j2.i_2 {
        val builder = j2.i_2.y()
        val type = when (element) {
            is m2.i_2 -> j2.j.BOX
            is m2.k_2 -> if (element.d.b(B0_2.B)) j2.j.RADIO_ROW else j2.j.ROW
            is m2.j -> if (element.d.b(B0_2.B)) j2.j.RADIO_COLUMN else j2.j.COLUMN
            is r2.a_2 -> j2.j.TEXT
            is i2.b_2 -> j2.j.LIST_ITEM
            is i2.a_2 -> j2.j.LAZY_COLUMN
            is m2.l_2 -> j2.j.SPACER
            is e2.l_2 -> j2.j.IMAGE
            is g2.E_2 -> j2.j.CIRCULAR_PROGRESS_INDICATOR
            is F0_2 -> j2.j.REMOTE_VIEWS_ROOT
            is G_2 -> j2.j.SIZE_BOX
            else -> throw IllegalArgumentException("Unknown element type " + element.javaClass.canonicalName)
        }
        // Each setter below is preceded by builder.c() and then writes into builder.w. Every field
        // that follows repeats this pairing.
        builder.c()
        j2.i_2.m(builder.w as j2.i_2, type)
        // For width and height, this default is used when the element's modifiers hold no size
        // modifier for that axis. Below API 31, toDimensionType maps it to WRAP.
        val defaultDimension: s2.g_2 = s2.f_2.a
        val widthModifier = element.c().a(null, g2.v_2.U) as m2.s_2?
        val widthType = toDimensionType(if (widthModifier != null) widthModifier.a else defaultDimension)
        builder.c()
        j2.i_2.n(builder.w as j2.i_2, widthType)
        val heightModifier = element.c().a(null, g2.v_2.V) as m2.m?
        val heightType = toDimensionType(if (heightModifier != null) heightModifier.a else defaultDimension)
        builder.c()
        j2.i_2.o(builder.w as j2.i_2, heightType)
        // The action flag records only whether a modifier of that kind exists. The flag set
        // further down is written only when its modifier is present and is otherwise left unset.
        val hasAction = element.c().a(null, g2.v_2.S) != null
        builder.c()
        j2.i_2.t(builder.w as j2.i_2, hasAction)
        if (element.c().a(null, g2.v_2.T) != null) {
            builder.c()
            j2.i_2.s(builder.w as j2.i_2)
        }
        // The extra fields depend on the element kind. Images get scale, description and filter
        // flags; columns a horizontal alignment; rows a vertical one; boxes both; the lazy column
        // a horizontal one.
        when (element) {
            is e2.l_2 -> {
                val contentScale = when {
                    // Scale values 1, 0 and 2 are checked in that order; any other value throws.
                    m2.h_2.a(element.d, 1) -> j2.a_2.FIT
                    m2.h_2.a(element.d, 0) -> j2.a_2.CROP
                    m2.h_2.a(element.d, 2) -> j2.a_2.FILL_BOUNDS
                    else -> throw IllegalStateException("Unknown content scale " + m2.h_2.b(element.d))
                }
                builder.c()
                j2.i_2.r(builder.w as j2.i_2, contentScale)
                val hasContentDescription = !e2.u_2.F(element)
                builder.c()
                j2.i_2.v(builder.w as j2.i_2, hasContentDescription)
                val hasColorFilter = element.c != null
                builder.c()
                j2.i_2.w(builder.w as j2.i_2, hasColorFilter)
            }
            is m2.j -> {
                val horizontal = toHorizontalAlignment(element.f)
                builder.c()
                j2.i_2.p(builder.w as j2.i_2, horizontal)
            }
            is m2.k_2 -> {
                val vertical = toVerticalAlignment(element.f)
                builder.c()
                j2.i_2.q(builder.w as j2.i_2, vertical)
            }
            is m2.i_2 -> {
                val horizontal = toHorizontalAlignment(element.e.a)
                builder.c()
                j2.i_2.p(builder.w as j2.i_2, horizontal)
                val vertical = toVerticalAlignment(element.e.b)
                builder.c()
                j2.i_2.q(builder.w as j2.i_2, vertical)
            }
            is i2.a_2 -> {
                val horizontal = toHorizontalAlignment(element.e)
                builder.c()
                j2.i_2.p(builder.w as j2.i_2, horizontal)
            }
        }
        // Children are translated recursively, depth first, and kept in their order. The lazy
        // column is excluded here, so its children do not appear in the proto.
        if (element is e2.m && element !is i2.a_2) {
            @Suppress("UNCHECKED_CAST")
            val children = element.c as ArrayList<e2.k_2>
            val childProtos = ArrayList<j2.i_2>(children.size)
            for (child in children) {
                childProtos.add(toLayoutProto(child))
            }
            builder.c()
            j2.i_2.u(builder.w as j2.i_2, childProtos)
        }
        return builder.a() as j2.i_2
    }

    fun unsavableStateMessage(value: Any?): String =
        "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
            "only supports types which can be stored inside the Bundle. Please consider implementing " +
            "a custom Saver for this class and pass it to rememberSaveable()."

    // Remembers a mutable state whose value is saved and restored with the given saver.
    @Composable
    fun <T> rememberSaveableMutableState(
        vararg inputs: Any?,
        saver: Saver<T, Any>,
        init: () -> MutableState<T>
    ): MutableState<T> {
        // Saving stores only the state's value through saver. Restoring wraps the restored value
        // in a new mutableStateOf, so the restored state is a new object holding the saved value.
        val stateSaver = Saver<MutableState<T>, Any>(
            save = { state -> with(saver) { save(state.value) } },
            restore = { value ->
                @Suppress("UNCHECKED_CAST")
                mutableStateOf(saver.restore(value) as T)
            }
        )
        // Spreads a copy of the inputs as the inner vararg. The cast lets rememberSaveableValue
        // take the state saver as a saver over Any?.
        @Suppress("UNCHECKED_CAST")
        return rememberSaveableValue(
            *inputs.copyOf(),
            saver = stateSaver as Saver<Any?, Any>,
            init = init
        ) as MutableState<T>
    }

    // Remembers a value that survives recreation through the saveable state registry.
    @Composable
    fun rememberSaveableValue(
        vararg inputs: Any?,
        saver: Saver<Any?, Any> = autoSaver(),
        init: () -> Any?
    ): Any? {
        // The key is the composition position hash in base 36 (a hash of 100 gives "2s"). A value
        // is therefore restored only to a call at the same place in the tree.
        val key = currentCompositeKeyHash.toString(36)
        val registry = LocalSaveableStateRegistry.current
        // On the first composition a saved value is consumed from the registry. With no registry,
        // or nothing saved under the key, init() supplies the value instead. The holder then keeps
        // the saver, registry, key, value and inputs.
        val holder = remember {
            val restored = registry?.consumeRestored(key)?.let { saver.restore(it) }
            k0.b_2(saver, registry, key, restored ?: init(), inputs)
        }
        // Later compositions keep the held value while the inputs equal the last ones by content.
        // Changed inputs, or a held null, run init() again: inputs (1) followed by (2) call init
        // once more.
        val value = (if (inputs.contentEquals(holder.z)) holder.y else null) ?: init()
        // The holder takes the new value and inputs only once the composition is applied, so an
        // abandoned composition leaves the old ones in place.
        SideEffect {
            holder.y = value
            holder.z = inputs
        }
        return value
    }
}
