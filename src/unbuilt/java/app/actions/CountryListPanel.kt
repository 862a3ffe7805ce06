/*
 * Lays out a column with a country search field on top and, beneath it, a list section whose
 * visibility depends on whether any of three item holders has entries. Typing in the field goes to
 * an ActionHandler over the country list, the search query and the selected country. The list
 * section is a CountryListContent that receives the search, code, name and filter states together
 * with all four item holders.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.handlers.ActionHandler
import app.ui.search.CountrySearchField
import com.gartenia.callerid.model.login.Country

class CountryListPanel(
    val searchQuery: MutableState<String>,
    val countries: List<Country>,
    val selectedCountry: MutableState<Country?>,
    val primaryItems: a0.b0_2,
    val secondaryItems: a0.b0_2,
    val tertiaryItems: a0.b0_2,
    val isSearchActive: MutableState<Boolean>,
    val isCodeVisible: MutableState<Boolean>,
    val dialingCodeState: MutableState<String>,
    val countryNameState: MutableState<String>,
    val filterState: MutableState<String>,
    val itemsState: a0.b0_2
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Column layout node holding the search field and the animated result list
        val columnModifier = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
        val horizontalAlignment = n0.b_2.I
        val measurePolicy = E.u_2.a(E.j.c, horizontalAlignment, composer, 48)
        // Node setup follows the usual Compose sequence: create when inserting, otherwise reuse,
        // then apply the measure policy, locals and modifier, and update the key hash only when
        // inserting or when it differs from the remembered one.
        val compositeKeyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        a0.d_2.X(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        a0.d_2.X(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            r1.f_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a0.d_2.X(composer, ComposeUiNode.SetModifier, materializedModifier)

        val columnScope = E.x_2.a
        val fieldModifier = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
        val verticalAlignment = n0.b_2.F
        composer.startReplaceableGroup(-1748594551)
        // The handler is rebuilt when the searchQuery or countries object passed in differs from
        // the one in the last composition, so a new country list gives the field a handler over
        // that list.
        val invalid = composer.changed(searchQuery) or composer.changed(countries)
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue == Composer.Empty) {
            rememberedValue = ActionHandler(countries, searchQuery, selectedCountry, 6)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        CountrySearchField(
            fieldModifier,
            null,
            null,
            null,
            verticalAlignment,
            null,
            false,
            rememberedValue as (String) -> Unit,
            composer,
            196614
        )

        // For example, if primaryItems and secondaryItems report a k() of 0 and tertiaryItems
        // reports 3, hasItems is true; the list is hidden only when all three report zero.
        val hasItems = primaryItems.k() > 0 || secondaryItems.k() > 0 || tertiaryItems.k() > 0
        androidx.compose.animation.a_2.b(
            columnScope,
            hasItems,
            null,
            null,
            null,
            null,
            i0.b_2.c(
                -408522278,
                CountryListContent(
                    isSearchActive,
                    isCodeVisible,
                    dialingCodeState,
                    countryNameState,
                    filterState,
                    primaryItems,
                    secondaryItems,
                    tertiaryItems,
                    itemsState
                ),
                composer
            ),
            composer,
            1572870,
            30
        )
        // Ends the column node; the field and the list section emitted above are its children.
        composer.endNode()
    }
}
