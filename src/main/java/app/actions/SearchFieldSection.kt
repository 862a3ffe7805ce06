/*
 * Draws one of two layouts, chosen by variant, which is fixed by the constructor that was called:
 * the first constructor, taking itemsState before isExpanded, sets variant 1, and the second, with
 * those two swapped, sets variant 0. Variant 0 shows a code input field driven by a remembered
 * CodeEntryHandler. Variant 1 emits a layout node holding a hint button and, while the query is
 * not empty and confirmState is false, a confirm button. All data lives in the shared MutableState
 * holders, so reading their values during composition ties recomposition to them.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.callerid.ui.AppButton
import app.callerid.ui.removePlus
import app.handlers.CodeEntryHandler
import app.ui.code.CodeInputField
import app.ui.theme.AppColors

class SearchFieldSection : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Only 0 and 1 are ever set, and any value other than 0 takes the button branch.
     */
    val variant: Int
    val searchQuery: MutableState<String>
    val itemsState: MutableState<List<*>>
    val isExpanded: Boolean
    val isCodeVisible: MutableState<Boolean>
    val searchSourceAdded: MutableState<Boolean>
    val confirmState: MutableState<Boolean>

    constructor(
        searchQuery: MutableState<String>,
        itemsState: MutableState<List<*>>,
        isExpanded: Boolean,
        isCodeVisible: MutableState<Boolean>,
        searchSourceAdded: MutableState<Boolean>,
        confirmState: MutableState<Boolean>
    ) {
        variant = 1
        this.searchQuery = searchQuery
        this.itemsState = itemsState
        this.isExpanded = isExpanded
        this.isCodeVisible = isCodeVisible
        this.searchSourceAdded = searchSourceAdded
        this.confirmState = confirmState
    }

    constructor(
        searchQuery: MutableState<String>,
        isExpanded: Boolean,
        itemsState: MutableState<List<*>>,
        isCodeVisible: MutableState<Boolean>,
        searchSourceAdded: MutableState<Boolean>,
        confirmState: MutableState<Boolean>
    ) {
        variant = 0
        this.searchQuery = searchQuery
        this.isExpanded = isExpanded
        this.itemsState = itemsState
        this.isCodeVisible = isCodeVisible
        this.searchSourceAdded = searchSourceAdded
        this.confirmState = confirmState
    }

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The handler is created on first composition and reused after that; it receives
                // itemsState, searchQuery, isCodeVisible, searchSourceAdded and confirmState, with
                // the extra value 1.
                composer.startReplaceableGroup(-1222101679)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    rememberedValue = CodeEntryHandler(itemsState, searchQuery, isCodeVisible, searchSourceAdded, confirmState, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // isExpanded is passed in the position where CodeConfirmSection passes its isRtl
                // flag.
                CodeInputField(
                    searchQuery,
                    isExpanded,
                    false,
                    rememberedValue as (String) -> Unit,
                    composer,
                    3078
                )
            }
            else -> {
                // Column layout node holding the action buttons
                val arrangement = E.j.i(12f)
                val measurePolicy = E.u_2.a(arrangement, n0.b_2.H, composer, 6)
                val compositeKeyHash = a0.q_2(composer).P
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = n0.a_2.d(composer, Modifier)
                val nodeFactory = M0.j.b
                // A node is created when the composer is inserting and reused otherwise. The
                // measure policy, locals and modifier are then passed with a0.d_2.X, and the key
                // hash only when inserting or when the remembered value differs from it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.d_2.X(composer, M0.j.f, measurePolicy)
                a0.d_2.X(composer, M0.j.e, localMap)
                val setCompositeKeyHash = M0.j.g
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    r1.f_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a0.d_2.X(composer, M0.j.d, materializedModifier)

                val hintText = a.a_2.H(composer, 2131821124)
                composer.startReplaceableGroup(-1221989072)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    // The hint button's action is a StateToggleAction over isCodeVisible,
                    // remembered so the button gets the same lambda on each recomposition.
                    rememberedValue = StateToggleAction(2, isCodeVisible)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                val contentColor = u0.u_2.f
                AppButton(
                    hintText,
                    rememberedValue as () -> Unit,
                    null,
                    AppColors.buttonBackground,
                    0.0f,
                    contentColor,
                    null,
                    null,
                    0L,
                    false,
                    if (searchQuery.value.length > 0) {
                        // With a non-empty query, this flag is true only when the joined item
                        // list, after removePlus, equals the query; for example, items "9","6","6"
                        // join to "966" and match a query of "966". With an empty query, the value
                        // of searchSourceAdded is used instead.
                        removePlus(itemsState.value.joinToString("")) == searchQuery.value
                    } else {
                        searchSourceAdded.value
                    },
                    null,
                    null,
                    0.0f,
                    composer,
                    199728,
                    0,
                    15316
                )
                // The group wraps the conditional button so slot positions stay aligned whether
                // the button is emitted or not.
                composer.startReplaceableGroup(-1221971850)
                if (searchQuery.value.length > 0) {
                    if (!confirmState.value) {
                        val confirmText = a.a_2.H(composer, 2131821243)
                        composer.startReplaceableGroup(-1221966487)
                        var confirmAction = composer.rememberedValue()
                        if (confirmAction == Composer.Empty) {
                            confirmAction = StateToggleAction(3, confirmState)
                            composer.updateRememberedValue(confirmAction)
                        }
                        composer.endReplaceableGroup()
                        // Background and text color follow isExpanded: buttonActive with the
                        // shared content color when true, and buttonInactive with u0.u_2.b when
                        // false.
                        AppButton(
                            confirmText,
                            confirmAction as () -> Unit,
                            null,
                            if (isExpanded) AppColors.buttonActive else AppColors.buttonInactive,
                            0.0f,
                            if (!isExpanded) u0.u_2.b else contentColor,
                            null,
                            null,
                            0L,
                            false,
                            false,
                            null,
                            null,
                            0.0f,
                            composer,
                            48,
                            0,
                            16340
                        )
                    }
                }
                composer.endReplaceableGroup()
                // Closes the node opened by startReusableNode above; every path through this
                // branch reaches this line.
                composer.endNode()
            }
        }
    }
}
