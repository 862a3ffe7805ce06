/*
 * Draws one of several Compose UI blocks, chosen by kind, by driving the composer directly. Each
 * branch opens groups and layout nodes, fills them with text, buttons, lists or dialogs, and
 * closes them in reverse order. The four positional fields carry each block's inputs as untyped
 * values, and each branch casts them back, so a kind paired with values of the wrong types throws
 * a ClassCastException during composition. The secondary constructors fix the field order for
 * kinds 4, 3, 0 and 1, while kinds 2 and 5 and any other number go through the primary
 * constructor. Click handlers are kept in remembered slots and are rebuilt only when the inputs
 * they are keyed on change or the slot is still empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens

import app.callerid.coroutines.SecondNumberActions as PrimaryAction
import app.callerid.coroutines.NumberCopyAction as SecondaryAction
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.callerid.contacts.StateSetterAction as StateToggle
import collections.CollectionUtils
import app.ui.theme.AppColors
import app.ui.components.CommonUi
import app.ui.components.Buttons
import app.ui.components.ContactCards
import app.ui.components.ScreenViews
import app.callerid.ui.CategoryClickHandler as ServiceClickHandler
import app.ui.components.ListViews
import composition.KeyHashes
import kotlin.Pair as PairValue
import core.UnitValue
import androidx.compose.ui.text.font.FontWeight as FontWeightValue
import kotlin.jvm.functions.Function2 as BinaryFunction
import functions.NoArgFunction
import kotlin.jvm.functions.Function1 as UnaryFunction
import graphics.ColorConstants
import graphics.ColorFactory
import app.actions.DelegatingAction as CallbackLambda
import app.handlers.StringTextComposable as ComposableContent
import app.handlers.ActionHandler
import app.ui.components.AppIcons
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import material.ColorSchemeHolder
import material.bodyStyle
import material.headlineStyle
import material.onPrimaryColor
import material.primaryColor
import material.titleStyle
import material.ColorSchemeLocal
import material.ContentColorLocal
import material.Icon2
import material.TextStyleHolder
import material.TextViews
import androidx.navigation.NavController as AppNavController
import node.NodeSetters
import platform.LayoutDirectionHolder
import res.Strings
import runtime.ComposeOps
import runtime.ComposerApi
import runtime.ComposerEngine
import runtime.currentLocals
import runtime.end
import runtime.isSkipping
import runtime.startGroup
import runtime.ReadableState
import runtime.Remembered
import runtime.StateHolder
import g1.i_2 as TextAlignment
import text.TextStyleSpec
import themes.ThemeUtils
import ui.Alignments
import ui.BaseModifier
import ui.Materializer
import androidx.compose.ui.unit.LayoutDirection as LayoutDirectionValue
import unnamed.UserResponse
import androidx.compose.ui.graphics.vector.ImageVector as IconImage
import app.secondnumber.SecondNumberViewModel
import java.util.Locale

/**
 * Composable content blocks; [kind] selects which block is drawn.
 */
class ScreenContent(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : BinaryFunction<Any?, Any?, Any?> {

    /**
     * Layout for kind 4: navController goes to first, the state for the confirm action to second,
     * the extra StateHolder to third and context to fourth, matching the casts in the kind 4
     * branch.
     */
    constructor(navController: AppNavController, state: StateHolder, dialogState: StateHolder, context: Context) :
        this(navController, state, dialogState, context, 4)

    /**
     * Layout for kind 3: text is stored first and the items state second, so the argument order
     * differs from the field order. The loading state lands in fourth and is read as a Boolean
     * value.
     */
    constructor(items: StateHolder, navController: AppNavController, text: String, loading: StateHolder) :
        this(text, items, navController, loading, 3)

    /**
     * Layout for kind 0: the three strings fill first to third and context goes to fourth. All
     * four of them later key the remembered CallActionTask.
     */
    constructor(context: Context, text: String, secondText: String, thirdText: String) :
        this(text, secondText, thirdText, context, 0)

    /**
     * Layout for kind 1: title (nullable) and subtitle take first and second, onBack goes to third
     * and the items list to fourth. Each list element must be a Pair of an ImageVector and a
     * String.
     */
    constructor(onBack: NoArgFunction<*>, title: String?, items: List<*>, subtitle: String) :
        this(title, subtitle, onBack, items, 1)

    /**
     * Receives the composer as p1 and the change flags as p2, and returns UnitValue.VALUE from
     * every branch. Each branch starts with the same skip test: when the low two bits of p2 equal
     * 2 and the composer allows skipping, the group is left as it was. For example, p2 = 6 gives 6
     * and 3 = 2, so the previous output can be kept, while p2 = 0 or p2 = 1 always recomposes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 draws a column holding a row with a context-aware label, followed by an
            // action button whose click runs a CallActionTask built from the three strings and the
            // context.
            0 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val startPadding = 8f
                    val endPadding = startPadding
                    val padded = androidx.compose.foundation.layout.b_2.k(fillWidth, startPadding, 0.0f, endPadding, 80f, 2)
                    val columnAlign = Alignments.columnCenter
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnDefault, columnAlign, composer, 48)
                    val engine = composer as ComposerEngine
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentLocals()
                    // The materialized modifier is computed before startNode, but it is applied to
                    // the node only after the measure policy, locals and key hash have been set.
                    val materialized = Materializer.materialize(composer, padded)
                    val create = NodeSetters.create
                    // Opens the column node. On a first composition (inserting) the node is
                    // created with NodeSetters.create; on recomposition the existing node is
                    // reused through useNode. The matching end(true) is the last call of this
                    // branch.
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Node properties are always written in the same order through ComposeOps.set:
                    // measure policy, then composition locals, then key hash, then modifier. Every
                    // node emitted in this class repeats this sequence.
                    ComposeOps.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.set(composer, setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // Stores the key hash when the node is new or its key changed
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(composer, setModifier, materialized)
                    // The row builds its own modifier chain from BaseModifier.INSTANCE, not from
                    // the column's padded modifier.
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 14f, 1)
                    val rowAlign = Alignments.rowCenter
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, rowAlign, composer, 48)
                    // The row reads the compound key hash and current locals again now that the
                    // column node is open, instead of reusing the column's values.
                    val rowKeyHash = engine.compoundKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(composer, setMeasurePolicy, rowPolicy)
                    ComposeOps.set(composer, setLocals, rowLocals)
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, engine, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, setModifier, rowMaterialized)
                    // Label color: a dark theme uses AppColors.darkVariant; otherwise a fixed ARGB
                    // color is built through ColorFactory.fromArgb.
                    val color = if (ThemeUtils.isDarkTheme(composer)) AppColors.darkVariant else ColorFactory.fromArgb(4293783021L)
                    val text = first as String
                    val context = fourth as Context
                    CommonUi.contextLabel(text, context, color, false, composer, 3072)
                    // Closes only the row, so the button below is emitted as a second child of the
                    // column, after the row.
                    engine.end(true)
                    // The button label is read from string resources through the composer before
                    // the remember group opens.
                    val label = Strings.getString(composer, 2131820762)
                    engine.startGroup(1788895280)
                    // Uses the non-short-circuit or, so every changed and changedInstance call
                    // runs on each pass. Each call checks and stores its own slot, and skipping
                    // one after an earlier true would shift the slots read afterwards. Context is
                    // compared by instance and the strings by value.
                    val changedFirst = engine.changed(text) or engine.changedInstance(context)
                    val secondText = second as String
                    val changedSecond = changedFirst or engine.changed(secondText)
                    val thirdText = third as String
                    val changedThird = changedSecond or engine.changed(thirdText)
                    var onClick = engine.rememberedValue()
                    // The action is rebuilt when any of the four inputs changed, or on first
                    // composition while the slot still holds Remembered.EMPTY. Otherwise the
                    // stored CallActionTask is reused, so the button receives the same callback
                    // object across recompositions.
                    if (changedThird || onClick === Remembered.EMPTY) {
                        onClick = CallActionTask(context, text, secondText, thirdText)
                        engine.updateRememberedValue(onClick)
                    }
                    val action = onClick as NoArgFunction<*>
                    // end(false) closes the plain group opened by startGroup above. Throughout
                    // this class, end(true) closes a node opened with startNode, and the two kinds
                    // of calls must balance exactly.
                    engine.end(false)
                    // The button is given AppColors.Primary and ColorConstants.BASE. Most other
                    // arguments are passed as null, 0 or false.
                    Buttons.ActionButton(label, action, null, AppColors.Primary, 0.0f, ColorConstants.BASE, null, null, 0L, false, false, null, null, 0.0f,
                        composer, 199680, 0, 16340)
                    // Closes the column opened at the start of the branch.
                    engine.end(true)
                }
                UnitValue.VALUE
            }
            // Kind 1 draws a column. It first passes the onBack callback from third to c_2.l, then
            // shows a bold title, a subtitle composed left to right, a spacer, and one clickable
            // row for each Pair in the list held in fourth.
            1 -> {
                val composer = p1 as ComposerApi
                val flags = (p2 as Number).toInt() and 3
                val unit = UnitValue.VALUE
                // Unlike the other branches, a skip here returns from invoke at once instead of
                // falling through to the shared return value at the end.
                if (flags == 2) {
                    val skipping = composer as ComposerEngine
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = BaseModifier.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val startPadding = 16f
                val endPadding = startPadding
                val padded = androidx.compose.foundation.layout.b_2.k(fillWidth, startPadding, 0.0f, endPadding, 90f, 2)
                val columnAlign = Alignments.columnCenter
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnDefault, columnAlign, composer, 48)
                val engine = composer as ComposerEngine
                val keyHash = engine.compoundKeyHash
                val locals = engine.currentLocals()
                val materialized = Materializer.materialize(composer, padded)
                val create = NodeSetters.create
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(create)
                } else {
                    engine.useNode()
                }
                ComposeOps.set(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                ComposeOps.set(composer, NodeSetters.setLocals, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (engine.inserting || engine.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, engine, keyHash, setKeyHash)
                }
                ComposeOps.set(composer, NodeSetters.setModifier, materialized)
                com.bumptech.glide.c_2.l(0, 0, 6, composer, third as NoArgFunction<*>, null)
                val title = first as String?
                val titleText = title ?: ""
                val typographyKey = ContentColorLocal.key
                // The title style is taken from the TextStyleHolder read through
                // ContentColorLocal.key, then copied with 16 sp and a weight of 700, which is
                // bold.
                val titleBase = (engine.consume(typographyKey) as TextStyleHolder).titleStyle
                val titleWeight = FontWeightValue(700)
                TextViews.text(titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(titleBase, 0L, CommonUi.sp(16), titleWeight, null, 0L, 3, 0, 0L, null, null, 16744441), composer, 0, 0,
                    65534)
                // The subtitle content is composed with the layout direction local set to Ltr, so
                // it lays out left to right even when the surrounding layout runs right to left.
                ComposeOps.provide(LayoutDirectionHolder.localDirection.provides(LayoutDirectionValue.Ltr),
                    ComposableLambdas.create(2120406462, ComposableContent(second as String, 7), composer), composer, 56)
                val spacing = 12f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
                // This group wraps the whole item loop. It is closed by the end(false) after the
                // loop and before the column's end(true).
                engine.startGroup(-1476008985)
                val items = fourth as List<*>
                val results = ArrayList<Any?>(CollectionUtils.sizeOrDefault(items, 10))
                for (item in items) {
                    // Each element is cast to a Pair. pair.first must be an ImageVector and
                    // pair.second a String, or the cast throws during composition.
                    val pair = item as PairValue<*, *>
                    val itemModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    // Each item gets its own remember group, which keys the click action on the
                    // pair and compares it with equals. An equal pair on the next pass reuses the
                    // stored ItemAction; a different pair builds a new ItemAction(pair, 0).
                    engine.startGroup(-194078998)
                    val changed = engine.changed(pair)
                    var onClick = engine.rememberedValue()
                    if (changed || onClick === Remembered.EMPTY) {
                        onClick = ItemAction(pair, 0)
                        engine.updateRememberedValue(onClick)
                    }
                    val action = onClick as NoArgFunction<*>
                    engine.end(false)
                    // The remembered action is passed into the row's modifier chain, which is
                    // built separately for each item starting from BaseModifier.INSTANCE.
                    val rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.f(itemModifier,
                        false, null, action, 7), 8f, spacing)
                    val rowAlign = Alignments.rowCenter
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, rowAlign, composer, 48)
                    val rowKeyHash = engine.compoundKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    val rowCreate = NodeSetters.create
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(rowCreate)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                    ComposeOps.set(composer, NodeSetters.setLocals, rowLocals)
                    val rowSetKeyHash = NodeSetters.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, engine, rowKeyHash, rowSetKeyHash)
                    }
                    ComposeOps.set(composer, NodeSetters.setModifier, rowMaterialized)
                    val icon = pair.first as IconImage
                    val label = pair.second as String
                    // The label string is passed to the icon call and is also shown as text after
                    // a spacer that uses the same 12f spacing as above the list.
                    Icon2.icon(icon, label, null, 0L, composer, 0, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
                    val labelBase = (engine.consume(ContentColorLocal.key) as TextStyleHolder).titleStyle
                    val labelWeight = FontWeightValue(700)
                    // Item labels use the same title style as the heading, copied at 14 sp with a
                    // weight of 700.
                    TextViews.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWith(labelBase, 0L, CommonUi.sp(14), labelWeight, null, 0L, 0, 0, 0L, null, null, 16777209), composer, 0, 0,
                        65534)
                    // Closes this item's row node. The next iteration opens a fresh remember group
                    // and row.
                    engine.end(true)
                    results.add(unit)
                }
                // Closes the loop group first and then, with end(true), the column, in reverse
                // order of opening.
                engine.end(false)
                engine.end(true)
                unit
            }
            // Kind 2 has no secondary constructor. first holds the items state, second the
            // NavController, third the selected state and fourth the loading state. While loading
            // it calls O_2.o; otherwise it shows ItemList or an empty state. In both cases it then
            // adds a box containing a row with the bottom panel.
            2 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // fourth must hold a Boolean value: true takes the loading path, false the
                    // list path.
                    if ((fourth as StateHolder).value as Boolean) {
                        val loadingEngine = composer as ComposerEngine
                        androidx.datastore.preferences.protobuf.O_2.o(1544470944, 0, loadingEngine, loadingEngine, false)
                    } else {
                        val listEngine = composer as ComposerEngine
                        // The list branch and the empty branch use different group keys, so the
                        // composer treats them as different content when the list moves between
                        // empty and non-empty.
                        listEngine.startGroup(1544551389)
                        val items = first as StateHolder
                        if (!(items.value as List<*>).isEmpty()) {
                            listEngine.startGroup(1544597703)
                            val list = items.value as List<*>
                            listEngine.startGroup(-1335645627)
                            // The ServiceClickHandler captures the NavController, the selected
                            // state and the items state. It is rebuilt only when one of these
                            // three changes or on first composition.
                            val changedItems = listEngine.changed(items)
                            val navController = second as AppNavController
                            val changedNav = changedItems or listEngine.changedInstance(navController)
                            val selected = third as StateHolder
                            val changedSelected = changedNav or listEngine.changed(selected)
                            var onItemClick = listEngine.rememberedValue()
                            if (changedSelected || onItemClick === Remembered.EMPTY) {
                                onItemClick = ServiceClickHandler(navController, selected, items, 0)
                                listEngine.updateRememberedValue(onItemClick)
                            }
                            val handler = onItemClick as UnaryFunction<*, *>
                            listEngine.end(false)
                            ListViews.ItemList(list, handler, listEngine, 0)
                            listEngine.end(false)
                        } else {
                            listEngine.startGroup(1545203350)
                            // An empty list shows ScreenViews.EmptyState in place of ItemList,
                            // inside its own group.
                            ScreenViews.EmptyState(null, listEngine, 0, 1)
                            listEngine.end(false)
                        }
                        // Closes the outer group that holds either the list or the empty state.
                        listEngine.end(false)
                    }
                    val boxAlign = Alignments.boxCenter
                    val modifier = BaseModifier.INSTANCE
                    val padded = androidx.compose.foundation.layout.b_2.j(modifier, 12f, 0.0f, 2)
                    val configurationLocal = LocalConfiguration
                    val engine = composer as ComposerEngine
                    // The last value given to b_2.k is one tenth of the screen height in dp, read
                    // from the current Configuration. For example, an 800 dp tall screen gives
                    // 80.0f.
                    val bottomPadded = androidx.compose.foundation.layout.b_2.k(padded, 0.0f, 0.0f, 0.0f,
                        (engine.consume(configurationLocal) as Configuration).screenHeightDp / 10.0f, 7)
                    // The box and its row are emitted after the list or loading content in every
                    // state, so the bottom panel is always composed.
                    val boxPolicy = BoxLayout.measurePolicy(boxAlign, false)
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentLocals()
                    val materialized = Materializer.materialize(engine, bottomPadded)
                    val create = NodeSetters.create
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.set(engine, setMeasurePolicy, boxPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.set(engine, setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(engine, setModifier, materialized)
                    val rowArrangement = Arrangements.rowSecondary
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignments.rowTop, engine, 6)
                    val rowKeyHash = engine.compoundKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowMaterialized = Materializer.materialize(engine, fillWidth)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(engine, setMeasurePolicy, rowPolicy)
                    ComposeOps.set(engine, setLocals, rowLocals)
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, engine, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(engine, setModifier, rowMaterialized)
                    // The bottom panel gets the same NavController, from second, that the list
                    // handler captured.
                    ScreenViews.BottomPanel(false, false, second as AppNavController, engine, 48, 1)
                    // Closes the row, then the box, so both nodes opened for the bottom panel are
                    // balanced.
                    engine.end(true)
                    engine.end(true)
                }
                UnitValue.VALUE
            }
            // Kind 3 has the same structure as kind 2 but a different field layout and handler.
            // The items state is in second, the NavController in third and the text in first. The
            // text both keys and feeds an ActionHandler in place of a ServiceClickHandler.
            3 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    if ((fourth as StateHolder).value as Boolean) {
                        val loadingEngine = composer as ComposerEngine
                        androidx.datastore.preferences.protobuf.O_2.o(-176772559, 0, loadingEngine, loadingEngine, false)
                    } else {
                        val listEngine = composer as ComposerEngine
                        listEngine.startGroup(-176691525)
                        val items: ReadableState = second as StateHolder
                        if (!(items.value as List<*>).isEmpty()) {
                            listEngine.startGroup(-176643289)
                            val list = items.value as List<*>
                            listEngine.startGroup(1795419202)
                            val changedItems = listEngine.changed(items)
                            val navController = third as AppNavController
                            val changedNav = changedItems or listEngine.changedInstance(navController)
                            val text = first as String
                            // The text is compared by value, so a new String equal to the previous
                            // one keeps the stored handler.
                            val changedText = changedNav or listEngine.changed(text)
                            var onItemClick = listEngine.rememberedValue()
                            if (changedText || onItemClick === Remembered.EMPTY) {
                                onItemClick = ActionHandler(2, navController, text, items)
                                listEngine.updateRememberedValue(onItemClick)
                            }
                            val handler = onItemClick as UnaryFunction<*, *>
                            listEngine.end(false)
                            // ItemList receives the list snapshot read from the items state during
                            // this pass, together with the remembered handler.
                            ListViews.ItemList(list, handler, listEngine, 0)
                            listEngine.end(false)
                        } else {
                            listEngine.startGroup(-176021305)
                            ScreenViews.EmptyState(null, listEngine, 0, 1)
                            listEngine.end(false)
                        }
                        listEngine.end(false)
                    }
                    val boxAlign = Alignments.boxCenter
                    val modifier = BaseModifier.INSTANCE
                    val padded = androidx.compose.foundation.layout.b_2.j(modifier, 12f, 0.0f, 2)
                    val configurationLocal = LocalConfiguration
                    val engine = composer as ComposerEngine
                    val bottomPadded = androidx.compose.foundation.layout.b_2.k(padded, 0.0f, 0.0f, 0.0f,
                        (engine.consume(configurationLocal) as Configuration).screenHeightDp / 10.0f, 7)
                    val boxPolicy = BoxLayout.measurePolicy(boxAlign, false)
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentLocals()
                    val materialized = Materializer.materialize(engine, bottomPadded)
                    val create = NodeSetters.create
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.set(engine, setMeasurePolicy, boxPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.set(engine, setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(engine, setModifier, materialized)
                    val rowArrangement = Arrangements.rowSecondary
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignments.rowTop, engine, 6)
                    val rowKeyHash = engine.compoundKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowMaterialized = Materializer.materialize(engine, fillWidth)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(engine, setMeasurePolicy, rowPolicy)
                    ComposeOps.set(engine, setLocals, rowLocals)
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, engine, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(engine, setModifier, rowMaterialized)
                    // Here the bottom panel takes the NavController from third, matching this
                    // kind's field layout.
                    ScreenViews.BottomPanel(false, false, third as AppNavController, engine, 48, 1)
                    engine.end(true)
                    engine.end(true)
                }
                UnitValue.VALUE
            }
            // Kind 4 draws two buttons separated by an 8f spacer. The first runs PrimaryAction
            // built from the NavController, both states and the context; the second runs
            // SecondaryAction built from the state in second and the context.
            4 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = Strings.getString(composer, 2131821274)
                    val engine = composer as ComposerEngine
                    engine.startGroup(-1968030923)
                    val context = fourth as Context
                    val changedContext = engine.changedInstance(context)
                    val navController = first as AppNavController
                    // The confirm action is keyed only on the context and NavController instances.
                    // The two StateHolders in second and third are captured when the action is
                    // built and are not part of the key.
                    val changed = changedContext or engine.changedInstance(navController)
                    var onConfirm = engine.rememberedValue()
                    // Both remember blocks in this branch compare against the same
                    // Remembered.EMPTY marker, which is what rememberedValue returns before a
                    // value has been stored in that slot.
                    val empty = Remembered.EMPTY
                    val state = second as StateHolder
                    if (changed || onConfirm === empty) {
                        onConfirm = PrimaryAction(navController, state, third as StateHolder, context)
                        engine.updateRememberedValue(onConfirm)
                    }
                    val confirm = onConfirm as NoArgFunction<*>
                    engine.end(false)
                    val schemeKey = ColorSchemeLocal.key
                    // The scheme's primaryColor and onPrimaryColor are passed as the confirm
                    // button's two color arguments. The second button passes 0L and primaryColor
                    // in those same positions.
                    Buttons.ActionButton(label, confirm, null, (engine.consume(schemeKey) as ColorSchemeHolder).primaryColor, 0.0f,
                        (engine.consume(schemeKey) as ColorSchemeHolder).onPrimaryColor, null, null, 0L,
                        false, false, null, null, 0.0f, engine, 0, 0, 16340)
                    Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.g(BaseModifier.INSTANCE, 8f))
                    val dismissLabel = Strings.getString(engine, 2131820916)
                    engine.startGroup(-1968010387)
                    val changedContextAgain = engine.changedInstance(context)
                    var onDismiss = engine.rememberedValue()
                    // The second action is keyed on the context alone. It captures the same state
                    // from second that the confirm action uses.
                    if (changedContextAgain || onDismiss === empty) {
                        onDismiss = SecondaryAction(state, context)
                        engine.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as NoArgFunction<*>
                    engine.end(false)
                    Buttons.ActionButton(dismissLabel, dismiss, null, 0L, 0.0f, (engine.consume(schemeKey) as ColorSchemeHolder).primaryColor, null, null, 0L,
                        false, false, null, null, 0.0f, engine, 24576, 0, 16332)
                }
                UnitValue.VALUE
            }
            // Kind 5 uses first as the button callback, second as the user state, third as the
            // dialog state and fourth as the NavController. It draws an outer column holding a
            // padded inner column with a headline, a subtitle and a button row. After that inner
            // column comes a contact card, shown only while the user state holds a value.
            5 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.INSTANCE
                    val columnArrangement = Arrangements.columnDefault
                    // The outer column uses start alignment and the bare BaseModifier; the inner
                    // column opened below is center aligned.
                    val outerPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.columnStart, composer, 0)
                    val engine = composer as ComposerEngine
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.set(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.set(composer, setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(composer, setModifier, materialized)
                    val padded = androidx.compose.foundation.layout.b_2.h(modifier, 26f)
                    val innerPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.columnCenter, composer, 48)
                    val innerKeyHash = engine.compoundKeyHash
                    val innerLocals = engine.currentLocals()
                    val innerMaterialized = Materializer.materialize(composer, padded)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(composer, setMeasurePolicy, innerPolicy)
                    ComposeOps.set(composer, setLocals, innerLocals)
                    if (engine.inserting || engine.rememberedValue() != innerKeyHash) {
                        KeyHashes.update(innerKeyHash, engine, innerKeyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, setModifier, innerMaterialized)
                    val title = Strings.getString(composer, 2131821401)
                    val typographyKey = ContentColorLocal.key
                    // The headline text uses the typography local's headline style copied with
                    // bold weight. The subtitle uses the body style unchanged, and both texts pass
                    // the same TextAlignment(3) value.
                    val titleStyle = TextStyleSpec.copyWith((engine.consume(typographyKey) as TextStyleHolder).headlineStyle, 0L, 0L, FontWeightValue.Bold, null, 0L, 0, 0, 0L, null, null,
                        16777211)
                    TextViews.text(title, null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65022)
                    val subtitle = Strings.getString(composer, 2131821340)
                    val bodyStyle = (engine.consume(typographyKey) as TextStyleHolder).bodyStyle
                    TextViews.text(subtitle, null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65022)
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.k(modifier,
                        0.0f, 16f, 0.0f, 0.0f, 13), 0.75f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, Alignments.rowTop, composer, 0)
                    val rowKeyHash = engine.compoundKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(create)
                    } else {
                        engine.useNode()
                    }
                    ComposeOps.set(composer, setMeasurePolicy, rowPolicy)
                    ComposeOps.set(composer, setLocals, rowLocals)
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, engine, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, setModifier, rowMaterialized)
                    // The button label is read from string resources. The button is given
                    // AppColors.Primary and the leading icon from AppIcons.
                    val buttonLabel = Strings.getString(composer, 2131821339)
                    val buttonColor = AppColors.Primary
                    engine.startGroup(1074290255)
                    val callback = first as NoArgFunction<*>
                    // The button action wraps the callback from first in a CallbackLambda and is
                    // rebuilt only when that callback no longer equals the stored one.
                    val changed = engine.changed(callback)
                    var onClick = engine.rememberedValue()
                    if (changed || onClick === Remembered.EMPTY) {
                        onClick = CallbackLambda(callback, 19)
                        engine.updateRememberedValue(onClick)
                    }
                    val action = onClick as NoArgFunction<*>
                    engine.end(false)
                    Buttons.ActionButton(buttonLabel, action, null, buttonColor, 0.0f, 0L, AppIcons.leading, null, 0L, false, false, null, null, 0.0f, composer,
                        1575936, 0, 16308)
                    // Closes the button row and then the inner column, so the contact card below
                    // becomes a later child of the outer column.
                    engine.end(true)
                    engine.end(true)
                    // second must hold a UserResponse or null. When the value is null the card is
                    // skipped, but the group around it is still opened and closed, so the group
                    // structure is the same in both cases.
                    val user = (second as StateHolder).value as UserResponse?
                    engine.startGroup(1061296876)
                    if (user != null) {
                        val dialogState = third as StateHolder
                        // The same dialog state is passed in two argument positions of
                        // contactCard, along with the NavController from fourth and an empty
                        // string.
                        ContactCards.contactCard(dialogState, true, fourth as AppNavController, "", dialogState, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, 0, 0.0f, 0.0f, null, null, false, null,
                            composer, 27702, 0, 0, 33554400)
                    }
                    engine.end(false)
                    // Closes the outer column opened at the start of this branch.
                    engine.end(true)
                }
                UnitValue.VALUE
            }
            else -> {
                // Any other kind, including 6 and above or a negative value, uses first as a
                // SecondNumberViewModel, second as a state, third as a Locale and fourth as the
                // dialog state. It draws a confirm button running CallActionTask, then an 8f
                // spacer, then a dismiss button running a StateToggle on the dialog state.
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = Strings.getString(composer, 2131820732)
                    val engine = composer as ComposerEngine
                    engine.startGroup(-762124350)
                    val viewModel = first as SecondNumberViewModel
                    val changedViewModel = engine.changedInstance(viewModel)
                    val state = second as StateHolder
                    // The confirm action is rebuilt when the view model or Locale instance
                    // changes, or when the state in second no longer equals the stored one. The
                    // dialog state in fourth is captured but is not part of the key.
                    val changedState = changedViewModel or engine.changed(state)
                    val locale = third as Locale
                    val changed = changedState or engine.changedInstance(locale)
                    var onConfirm = engine.rememberedValue()
                    val empty = Remembered.EMPTY
                    val dialogState = fourth as StateHolder
                    if (changed || onConfirm === empty) {
                        onConfirm = CallActionTask(viewModel, locale, dialogState, state, 7)
                        engine.updateRememberedValue(onConfirm)
                    }
                    val confirm = onConfirm as NoArgFunction<*>
                    engine.end(false)
                    val schemeKey = ColorSchemeLocal.key
                    Buttons.ActionButton(label, confirm, null, (engine.consume(schemeKey) as ColorSchemeHolder).primaryColor, 0.0f,
                        (engine.consume(schemeKey) as ColorSchemeHolder).onPrimaryColor, null, null, 0L,
                        false, false, null, null, 0.0f, engine, 0, 0, 16340)
                    Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.g(BaseModifier.INSTANCE, 8f))
                    val dismissLabel = Strings.getString(engine, 2131820675)
                    engine.startGroup(-762096745)
                    var onDismiss = engine.rememberedValue()
                    // The dismiss action has no keys. It is built once on first composition and
                    // reused afterwards, so it keeps the dialog state passed at that first
                    // composition.
                    if (onDismiss === empty) {
                        onDismiss = StateToggle(14, dialogState)
                        engine.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as NoArgFunction<*>
                    engine.end(false)
                    // The dismiss button passes 0L and the scheme's primary color in the two color
                    // positions, like the second button of kind 4.
                    Buttons.ActionButton(dismissLabel, dismiss, null, 0L, 0.0f, (engine.consume(schemeKey) as ColorSchemeHolder).primaryColor, null, null, 0L,
                        false, false, null, null, 0.0f, engine, 24624, 0, 16332)
                }
                UnitValue.VALUE
            }
        }
    }
}
