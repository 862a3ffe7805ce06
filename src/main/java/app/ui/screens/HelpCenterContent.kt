/*
 * Builds Compose content for a help-center and caller-id screen from a single function object
 * whose kind picks one of seven branches in invoke. Kinds 0, 1, 2 and 5 emit list entries: the
 * features of a Number, a section header, a call log group and a category title. Kind 3 emits an
 * FAQ answer and kind 4 wraps a text field with an empty-text hint. Any other kind returns a
 * clickable modifier around a debounced callback. The content is cast to a different type in each
 * branch, so the kind given to a constructor must match what content holds, or invoke throws
 * ClassCastException.
 */
package app.ui.screens

import Y.K2_2
import Y.L2_2
import Y.y2_2
import app.callerid.contact2.CallLogGroup
import app.callerid.setup.HashingKt
import app.callerid.ui.CallerIdComposablesKt
import app.callerid.ui.sectionHeader
import app.callerid.ui.callLogGroupItem
import app.calllog.widget.ClickActionLambda
import app.ui.theme.AppColors
import app.callerid.util.ClickDebouncer
import category.Category as Category2
import com.gartenia.callerid.model.helpCenter.FAQuestion
import com.gartenia.callerid.model.secondnumber.Number

class HelpCenterContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 5 have their own branches, and every other value falls
     * through to the clickable-modifier branch.
     */
    val kind: Int
    val content: Any?
    val isArabic: Boolean

    constructor(content: Any?, isArabic: Boolean, kind: Int) {
        this.kind = kind
        this.content = content
        this.isArabic = isArabic
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
     */
    constructor(isArabic: Boolean, content: Any?, kind: Int) {
        this.kind = kind
        this.isArabic = isArabic
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = p1 as a0.m
                val changed = (p2 as kotlin.Number).toInt()
                // The mask test holds only when bit 4 is set and bit 0 is clear: changed 16 or 18
                // gives 16 and can take the P() path, while changed 17 gives 17 and always emits
                // the content.
                if ((changed and 0x11) == 16 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // Content must be a Number here; a null features list emits nothing, otherwise
                    // each string leads to one featureItem call, in list order.
                    val features: List<String>? = (content as Number).features
                    if (features != null) {
                        for (feature in features) {
                            ToastHelper.featureItem(0, composer, feature, this.isArabic)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val composer = p1 as a0.m
                val changed = (p2 as kotlin.Number).toInt()
                if ((changed and 0x11) == 16 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // A null title reaches sectionHeader as an empty string.
                    val title = content as String?
                    sectionHeader(0, composer, title ?: "", this.isArabic)
                }
                Unit
            }
            2 -> {
                val composer = p1 as a0.m
                val changed = (p2 as kotlin.Number).toInt()
                if ((changed and 0x11) == 16 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 30f))
                    CallerIdComposablesKt.callLogGroupItem(0, composer, (content as CallLogGroup).callLogs, this.isArabic)
                }
                Unit
            }
            3 -> {
                val composer = p1 as a0.m
                // This branch has no changed-mask check, so its body runs on every call; the
                // language flag picks ar_answer or answer, and a missing answer gives an empty
                // string instead of the other language's text.
                val flag = this.isArabic
                var answerText = ""
                val faq = content as FAQuestion
                if (flag) {
                    val answer = faq.ar_answer
                    if (answer != null) {
                        answerText = answer
                    }
                } else {
                    val answer = faq.answer
                    if (answer != null) {
                        answerText = answer
                    }
                }
                val textStyle = (a0.q_2(composer).k(L2_2.a) as K2_2).k
                y2_2.b(
                    answerText,
                    androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f), 8f, 4f
                    ),
                    u0.u_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 432, 0, 65528
                )
                Unit
            }
            4 -> {
                val innerTextField = p0 as (a0.m, Int) -> Any?
                val composer = p1 as a0.m
                val changed = (p2 as kotlin.Number).toInt()
                // When bits 1 and 2 of changed are both clear, the branch adds 4 if h reports
                // innerTextField as changed and 2 if not; for example changed 16 with h false
                // gives dirty 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (a0.q_2(composer).h(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                // Bits 1 and 4 must be set and bit 0 clear: dirty 18 meets the 0x13 test, while
                // dirty 20 gives 16 and always emits the content.
                if ((dirty and 0x13) == 18 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f)
                    val measurePolicy = E.o_2.e(n0.b_2.z, false)
                    val composerImpl = a0.q_2(composer)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = n0.a_2.d(composer, boxModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    // The O flag selects whether the node is created through l(nodeFactory) or
                    // j0() is called; both paths then run the same X calls that attach the measure
                    // policy, local map and modifier.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, measurePolicy)
                    a0.d_2.X(composer, M0.j.e, localMap)
                    val setKeyHash = M0.j.g
                    // The key hash is written only when O is set or the value read by L() differs
                    // from keyHash.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        HashingKt.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materialized)
                    composerImpl.W(1311869723)
                    // placeholder shown while the text field is empty
                    if (((content as a0.X_2<*>).value as b1.y_2).text.length == 0) {
                        val hint = a.a_2.H(composer, 2131821191)
                        val hintStyle = V0.J_2.a(
                            (composerImpl.k(L2_2.a) as K2_2).g, 0L, e2.r_2.E(20), a1.y_2.ExtraLight, null, 0L,
                            0, 0, 0L, null, null, 16777209
                        )
                        // The isArabic flag also switches the hint colour between SubtitleDark and
                        // SubtitleLight.
                        y2_2.b(
                            hint, null, (if (this.isArabic) AppColors.SubtitleDark else AppColors.SubtitleLight).value.toLong(),
                            0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65018
                        )
                    }
                    composerImpl.p(false)
                    // The hint is emitted before the inner field in the same group; dirty and 0xe
                    // keeps only bits 1 to 3, so dirty 18 passes 2.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composerImpl.p(true)
                }
                Unit
            }
            5 -> {
                val composer = p1 as a0.m
                val changed = (p2 as kotlin.Number).toInt()
                if ((changed and 0x11) == 16 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val flag = this.isArabic
                    val category = content as Category2
                    // A null name in the chosen language becomes an empty title rather than
                    // falling back to the other language.
                    val name: String? = if (flag) {
                        category.nameAr
                    } else {
                        category.name
                    }
                    val categoryName = name ?: ""
                    val titleStyle = V0.J_2.a(
                        (a0.q_2(composer).k(L2_2.a) as K2_2).j, 0L, 0L, a1.y_2.Bold, null, 0L, 0, 0, 0L, null,
                        null, 16777211
                    )
                    y2_2.b(
                        categoryName,
                        androidx.compose.foundation.layout.b_2.k(
                            androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f), 0.0f, 14f, 0.0f, 6f, 5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532
                    )
                }
                Unit
            }
            else -> {
                val composer = p1 as a0.m
                val composerImpl = a0.q_2(composer)
                composerImpl.W(1041575851)
                composerImpl.W(-553775374)
                // A slot equal to the a0.l_2.a sentinel gets a new ClickDebouncer stored through
                // g0, and later calls reuse that stored instance.
                var debouncerSlot = composerImpl.L()
                val empty = a0.l_2.a
                if (debouncerSlot == empty) {
                    debouncerSlot = ClickDebouncer()
                    composerImpl.g0(debouncerSlot)
                }
                val debouncer = debouncerSlot as ClickDebouncer
                composerImpl.p(false)
                composerImpl.W(-553773121)
                // The indication is null when isArabic is true and is read through k otherwise.
                val indication = if (this.isArabic) null else composerImpl.k(androidx.compose.foundation.e_2.a) as z.Y_2?
                composerImpl.p(false)
                val base = n0.n_2.a
                composerImpl.W(-553763438)
                val sourceSlot = composerImpl.L()
                // An empty slot gets its interaction source from
                // HashingKt.rememberInteractionSource; any other slot value is used as it is.
                val interactionSource = (if (sourceSlot == empty) HashingKt.rememberInteractionSource(composerImpl) else sourceSlot) as D.k_2
                composerImpl.p(false)
                composerImpl.W(-553768002)
                val debouncerChanged = composerImpl.h(debouncer)
                val onClick = content as () -> Unit
                // The click lambda is rebuilt and stored when h reports the debouncer as changed,
                // when f reports onClick as changed, or when the slot is empty; otherwise the
                // stored lambda is kept.
                val changed = debouncerChanged or composerImpl.f(onClick)
                var clickSlot = composerImpl.L()
                if (changed || clickSlot == empty) {
                    clickSlot = ClickActionLambda(debouncer, 19, onClick)
                    composerImpl.g0(clickSlot)
                }
                val click = clickSlot as () -> Unit
                composerImpl.p(false)
                // This branch returns the built modifier instead of Unit, so callers of this kind
                // use the return value of invoke.
                val result = androidx.compose.foundation.a_2.d(base, interactionSource, indication, true, null, null, click)
                composerImpl.p(false)
                result
            }
        }
    }
}
