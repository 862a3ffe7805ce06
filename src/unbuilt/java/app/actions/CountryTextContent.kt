/*
 * Renders one piece of country-picker text, chosen by variant. Variants 0 to 5 draw the string in
 * content with a style built from the current typography, and any other variant draws a row with a
 * country's flag and a label of its name and dialing code. isArabic picks the color, or, in the
 * row variant, the name language and where the plus sign goes. Every branch first checks whether
 * the composer may skip, so unchanged input keeps the earlier output.
 */
package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.country.CountryFlag
import app.ui.theme.AppColors
import com.gartenia.callerid.model.login.Country

class CountryTextContent : (Composer, Int) -> Unit {
    val variant: Int
    /**
     * Must be a String for variants 0 to 5 and a Country for any other variant; the casts below
     * throw ClassCastException otherwise.
     */
    val content: Any
    val isArabic: Boolean

    constructor(content: Any, isArabic: Boolean, variant: Int) {
        this.variant = variant
        this.content = content
        this.isArabic = isArabic
    }

    /**
     * Takes the same data as the first constructor in a different order and accepts only text, so
     * it suits the string variants.
     */
    constructor(text: String, variant: Int, isArabic: Boolean) {
        this.variant = variant
        this.isArabic = isArabic
        this.content = text
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping; in that case the group keeps its previous output.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = Y.L2_2.a
                    // Variant 0 is the largest: it uses size value 16 with weight 700 on the e
                    // style of the typography, and isArabic selects textHighlighted over
                    // textDefault.
                    val style = V0.J_2.a(
                        (composer.consume(typographyLocal) as Y.K2_2).e, 0L, e2.r_2.E(16), null, null, 0L, 0, 0, 0L,
                        null, null, 16777213
                    )
                    // The weight is passed as a direct argument here while the style carries only
                    // the size, unlike variants 2 and 3, where both sit in the style.
                    val fontWeight = a1.y_2(700)
                    val color = if (isArabic) AppColors.textHighlighted else AppColors.textDefault
                    Y.y2_2.b(content as String, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 1, 4 and 5 share this code: size value 12, weight 400, and the same
                    // color rule as variant 0.
                    val typographyLocal = Y.L2_2.a
                    val style = V0.J_2.a(
                        (composer.consume(typographyLocal) as Y.K2_2).e, 0L, e2.r_2.E(12), null, null, 0L, 0, 0, 0L,
                        null, null, 16777213
                    )
                    val fontWeight = a1.y_2(400)
                    val color = if (isArabic) AppColors.textHighlighted else AppColors.textDefault
                    Y.y2_2.b(content as String, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Prepends a plus to the string, so "44" is shown as "+44"; the color, size 12
                    // and weight 500 are passed to V0.J_2.a together with the k typography style
                    // instead of as direct arguments.
                    val text = "+" + (content as String)
                    val typographyLocal = Y.L2_2.a
                    val baseStyle = (composer.consume(typographyLocal) as Y.K2_2).k
                    val fontWeight = a1.y_2(500)
                    val fontSize = e2.r_2.E(12)
                    Y.y2_2.b(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        V0.J_2.a(
                            baseStyle, if (isArabic) AppColors.textHighlighted else AppColors.textDefault, fontSize,
                            fontWeight, null, 0L, 0, 0, 0L, null, null, 16777208
                        ),
                        composer, 0, 0, 65534
                    )
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = Y.L2_2.a
                    // Colors are swapped relative to the other variants: isArabic gives
                    // textDefault, and otherwise textHighlighted.
                    val style = V0.J_2.a(
                        (composer.consume(typographyLocal) as Y.K2_2).k,
                        if (isArabic) AppColors.textDefault else AppColors.textHighlighted, e2.r_2.E(12),
                        a1.y_2(500), null, 0L, 0, 0, 0L, null, null, 16777208
                    )
                    Y.y2_2.b(content as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = Y.L2_2.a
                    val style = V0.J_2.a(
                        (composer.consume(typographyLocal) as Y.K2_2).e, 0L, e2.r_2.E(12), null, null, 0L, 0, 0, 0L,
                        null, null, 16777213
                    )
                    val fontWeight = a1.y_2(400)
                    val color = if (isArabic) AppColors.textHighlighted else AppColors.textDefault
                    Y.y2_2.b(content as String, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = Y.L2_2.a
                    val style = V0.J_2.a(
                        (composer.consume(typographyLocal) as Y.K2_2).e, 0L, e2.r_2.E(12), null, null, 0L, 0, 0, 0L,
                        null, null, 16777213
                    )
                    val fontWeight = a1.y_2(400)
                    val color = if (isArabic) AppColors.textHighlighted else AppColors.textDefault
                    Y.y2_2.b(content as String, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row layout node: flag, spacer and country label
                    val verticalAlignment = n0.b_2.F
                    // The row node is built the same way as the column nodes elsewhere: create or
                    // reuse, then the policy, locals and modifier, and, when new or changed, the
                    // key hash.
                    val measurePolicy = E.p0_2.b(E.j.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(Modifier)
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
                    val country = content as Country
                    CountryFlag(country, 0.0f, null, composer, 0, 6)
                    E.b_2.b(composer, androidx.compose.foundation.layout.c_2.p(Modifier, 8))
                    // Arabic labels put the plus after the code and English labels put it before,
                    // both ending with a trailing space. For dialing code "20", the English label
                    // is the English name followed by " +20 ", and the Arabic one is the Arabic
                    // name followed by " 20+ ".
                    val label = if (isArabic) {
                        val nameAr = country.getNameAr()
                        val dialingCode = country.getDialingCode()
                        "$nameAr $dialingCode+ "
                    } else {
                        val nameEn = country.getNameEn()
                        val dialingCode = country.getDialingCode()
                        "$nameEn +$dialingCode "
                    }
                    Y.y2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Closes the row node opened above; when the group is skipped, the whole node
                    // is bypassed, opening and closing alike.
                    composer.endNode()
                }
            }
        }
    }
}
