/*
 * Bundles four Compose content blocks into one two-argument function object. Each public
 * constructor fixes an integer kind and spreads its arguments into the shared fields state,
 * callback, payload and extra, and invoke routes on kind to one private renderer. Every renderer
 * takes the composer as p1 and an integer as p2, may skip all work when p2's low two bits equal 2
 * and C() returns true, and otherwise emits its layout. Click handlers are cached in composer
 * slots through L() and g0, and they are rebuilt only when a slot is empty or one of the
 * composer's f, g, h or d checks on the captured inputs returns true.
 */
package app.callerid.contacts

import E.p0_2
import E.u_2
import Ob.B_2
import S8.t0_2
import V0.J_2
import Y.C0_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2
import a0.Q0_2
import a0.Q_2
import a0.X_2
import a1.y_2
import app.ui.support2.H_2
import app.ui.screens.d0_2
import app.ui.screens.e0_2
import app.actions.z0_2

/**
 * Holds one variant's inputs in untyped fields. What state, callback, payload and extra mean
 * depends on kind, and each renderer casts them back to the types its constructor accepted. The
 * primary constructor is private, so kind only takes the values 0 to 3 set by the four secondary
 * constructors.
 */
class RatingContentLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val state: Any?,
    private val callback: Any?,
    private val payload: Any?,
    private val extra: Any?
) : cc.n_2 {

    /**
     * Kind 0, the emoji rating block. Arguments are not stored in parameter order: selectedRating
     * goes to state, onSubmitRating to callback, onEmojiClick to payload and coroutineScope to
     * extra. invokeRatingContent casts against exactly this layout, so reordering here breaks
     * those casts.
     */
    constructor(
        selectedRating: X_2,
        onEmojiClick: t0_2,
        onSubmitRating: X_2,
        isChecked: Boolean,
        coroutineScope: W8.m,
    ) : this(
        0,
        isChecked,
        selectedRating,
        onSubmitRating,
        onEmojiClick,
        coroutineScope
    )

    /**
     * Kind 3, read by invokeContact. hasAdConsent becomes state, completionKey becomes callback,
     * completionId becomes payload and adsViewModel becomes extra.
     */
    constructor(
        hasAdConsent: X_2,
        enabled: Boolean,
        completionKey: String,
        completionId: String,
        adsViewModel: V8.h_2,
    ) : this(3, enabled, hasAdConsent, completionKey, completionId, adsViewModel)

    /**
     * Kind 2, read by invokeMicrophone. animationProgress becomes state, previousBlend becomes
     * callback, subscriptionState becomes payload and context becomes extra, and
     * isAgreementChecked sets enabled.
     */
    constructor(
        previousBlend: cc.a_2,
        isAgreementChecked: Boolean,
        subscriptionState: r4.i_2,
        context: g.i_2,
        animationProgress: X_2,
    ) : this(
        2,
        isAgreementChecked,
        animationProgress,
        previousBlend,
        subscriptionState,
        context
    )

    /**
     * Kind 1, read by invokeDownIcon. contentColors becomes state, isInsideCall becomes callback,
     * windowInfo becomes payload and the list becomes extra; the Boolean localNumber sets enabled.
     */
    constructor(
        windowInfo: z0_2,
        localNumber: Boolean,
        contentColors: X_2,
        isInsideCall: X_2,
        insideCall: List<*>,
    ) : this(
        1,
        localNumber,
        contentColors,
        isInsideCall,
        windowInfo,
        insideCall
    )

    /**
     * Any kind other than 0, 1 or 2 takes the last branch, which is how kind 3 reaches
     * invokeContact. Every branch returns B_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (this.kind) {
            0 -> invokeRatingContent(p1, p2)
            1 -> invokeDownIcon(p1, p2)
            2 -> invokeMicrophone(p1, p2)
            else -> invokeContact(p1, p2)
        }
    }

    /**
     * Draws a column of five emoji rows, then a submit button and a skip button. Three values are
     * kept in composer slots across passes: the selected row index, which starts at 0; a string
     * state, which starts as "perfect"; and the list of rows. Each row pairs an emoji, a resource
     * number and a StateActionLambda over that string state.
     */
    private fun invokeRatingContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as a0.m
        val composeVersion = p2 as Number
        // Tests the low two bits of p2. For example, p2 = 6 gives 6 and 3 = 2, so C() is
        // consulted. p2 = 7 gives 3, so the block always renders. When C() returns true, only P()
        // is called and nothing is emitted.
        if ((composeVersion.toInt() and 3) == 2) {
            val composerImpl = composer as a0.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return B_2.a
            }
        }

        val composerImpl = composer as a0.q_2
        // Opens a keyed group around the three remembered values. It is closed by the p(false)
        // that follows the storing of the rows list.
        composerImpl.W(-1275317087)
        val selectedEmoji = composerImpl.L()
        var selectedEmojiState = selectedEmoji
        // a0.l_2.a marks an empty slot. Only then is a new state holding 0 created and stored with
        // g0, so later passes reuse the same index state and keep the current selection.
        if (selectedEmojiState === a0.l_2.a) {
            selectedEmojiState = a0.d_2.O(0, Q_2.A)
            composerImpl.g0(selectedEmojiState)
        }

        val selectedEmojiIndexState = selectedEmojiState as X_2

        // The result of r1.f_2.k is compared against the same empty-slot marker as L() above. A
        // new string state is created only on that first pass.
        var emojis = r1.f_2.k(composerImpl, false, -1275314903)

        if (emojis === a0.l_2.a) {
            emojis = a0.d_2.O("perfect", Q_2.A)
            composerImpl.g0(emojis)
        }

        val feedbackTexts = emojis as X_2

        var animationsState = r1.f_2.k(composerImpl, false, -1275311770)
        if (animationsState === a0.l_2.a) {
            // The rows are built once. Row i gets StateActionLambda(i, feedbackTexts) for i from 0
            // to 4, so every row's action works on the same shared string state.
            animationsState = a0.d_2.O(Pb.q_2.G(arrayOf(
                Ob.r_2("🤩", 2131820788, StateActionLambda(0, feedbackTexts)),
                Ob.r_2("😀", 2131821383, StateActionLambda(1, feedbackTexts)),
                Ob.r_2("😬", 2131820898, StateActionLambda(2, feedbackTexts)),
                Ob.r_2("😕", 2131821137, StateActionLambda(3, feedbackTexts)),
                Ob.r_2("😡", 2131820613, StateActionLambda(4, feedbackTexts))
            )), Q_2.A)
            composerImpl.g0(animationsState)
        }
        val animations: Q0_2 = animationsState as X_2

        composerImpl.p(false)

        val modifierItem = n0.n_2.a
        val verticalAlignmentItem = n0.b_2.E

        // Column node setup: a0() is followed by l(M0.j.b) when O is true or j0() otherwise. The X
        // calls then write the measure policy, the value from m() and the modifier under the keys
        // M0.j.f, M0.j.e and M0.j.d.
        val layoutColumnMeasurePolicy = p0_2.b(E.j.a, verticalAlignmentItem, composerImpl, 0)
        val currentCompositionItem = composerImpl.P
        val currentCompositionWithAnimations = composerImpl.m()
        val modifierItemContent = n0.a_2.d(composerImpl, modifierItem)
        val modifierItemContentGapY = M0.j.b

        composerImpl.a0()

        if (composerImpl.O) {
            composerImpl.l(modifierItemContentGapY)
        } else {
            composerImpl.j0()
        }

        a0.d_2.X(composerImpl, M0.j.f, layoutColumnMeasurePolicy)
        a0.d_2.X(composerImpl, M0.j.e, currentCompositionWithAnimations)

        val existsCompositionContent = M0.j.g
        // u runs when O is true or when the slot no longer equals the P value read before a0().
        // Otherwise the stored value stays.
        if (composerImpl.O || composerImpl.L() != currentCompositionItem) {
            r1.f_2.u(currentCompositionItem, composerImpl, currentCompositionItem, existsCompositionContent)
        }

        a0.d_2.X(composerImpl, M0.j.d, modifierItemContent)
        // This group spans the whole row loop and is closed by the first p(false) after the loop;
        // the p(true) after that closes the column node.
        composerImpl.W(1934080301)

        val feedbackTextItem = animations.getValue() as List<*>
        feedbackTextItem.mapIndexed { index, value ->
            val verticalAlignment = index

            // Each row is an Ob.r_2. Its v is read as the emoji string, its w as the resource
            // number and its x as the tap action.
            val mapIndexed = value as Ob.r_2<*, *, *>

            val modifierItemContentDescription = n0.b_2.I

            val modifierItemRipple = E.t0_2.a.a(modifierItem, 1.0f)

            composerImpl.W(1271628303)

            val merchantName = composerImpl.d(verticalAlignment)

            var existsCompositionItem: Any? = composerImpl.L()

            // The click handler is rebuilt when d(index) reports a change. Otherwise the earlier
            // handler for this row is reused. A tap selects the row and runs the row's action.
            if (merchantName || existsCompositionItem == a0.l_2.a) {
                // For index 2, a tap passes 2 and the selection state to SelectEmojiLambda and
                // then invokes the StateActionLambda that was built with 2.
                existsCompositionItem = cc.a_2 {
                    SelectEmojiLambda(
                        verticalAlignment,
                        selectedEmojiIndexState
                    ).invoke()
                    (mapIndexed.x as cc.a_2).invoke()
                }
                composerImpl.g0(existsCompositionItem)
            }

            val viewToUpdate = existsCompositionItem as cc.a_2

            composerImpl.p(false)

            // a_2.f receives the cached handler for this row. Its result is then combined by
            // e0_2.r with L.e_2.a(16).
            val bottomNavigationModifier = e0_2.r(
                androidx.compose.foundation.a_2.f(modifierItemRipple, false, null, viewToUpdate, 7),
                L.e_2.a(16)
            )

            // Every row except the selected one gets d0_2.o(modifierItem, 0.5f). With selection 1,
            // rows 0, 2, 3 and 4 get that variant and row 1 keeps the bare modifier.
            val backgroundColor = if ((selectedEmojiIndexState.getValue() as Number).toInt() != verticalAlignment) {
                d0_2.o(modifierItem, 0.5f)
            } else {
                modifierItem
            }
            val modifier = bottomNavigationModifier.g(backgroundColor)

            // Each row gets its own node through the same a0, l-or-j0, X and u sequence as the
            // column, and the node is closed by the p(true) at the end of the row.
            val rowPolicy = u_2.a(
                (E.j.c),
                modifierItemContentDescription,
                composerImpl,
                48
            )
            val i2 = composerImpl.P
            val currentCompositeKeyHash = composerImpl.m()
            val modifierFromParent = n0.a_2.d(composerImpl, modifier)

            val oldExists = M0.j.b
            composerImpl.a0()

            if (composerImpl.O) { composerImpl.l(oldExists) } else { composerImpl.j0() }

            a0.d_2.X(composerImpl, M0.j.f, rowPolicy)
            a0.d_2.X(composerImpl, M0.j.e, currentCompositeKeyHash)
            val oldValueHash = M0.j.g

            if (composerImpl.O || composerImpl.L() != i2) {
                r1.f_2.u(i2, composerImpl, i2, oldValueHash)
            }
            a0.d_2.X(composerImpl, M0.j.d, modifierFromParent)

            val firstPart = mapIndexed.v as String

            // The emoji style copies field o of the K2_2 read from L2_2.a and sets size
            // e2.r_2.E(28).
            val emojiStyle = J_2.a(
              ((composerImpl.k(L2_2.a) as K2_2).o),
              0L,
              e2.r_2.E(28),
              null,
              null,
              0L,
              3,
              0,
              0L,
              null,
              null,
              16744445
            )

            val emojiModifier = androidx.compose.foundation.layout.c_2.m(modifierItem, 48)

            val contentColor: Long

            // The emoji's color comes from k0_2 field o for the selected row and field n
            // otherwise. Each branch reads inside its own group with a distinct key.
            if ((selectedEmojiIndexState.getValue() as Number).toInt() == verticalAlignment) {
              composerImpl.W(448666892)
              contentColor = (composerImpl.k(m0_2.a) as k0_2).o
              composerImpl.p(false)
            } else {
              composerImpl.W(448669450)
              contentColor = (composerImpl.k(m0_2.a) as k0_2).n
              composerImpl.p(false)
            }

            y2_2.b(
                firstPart,
                androidx.compose.foundation.a_2.b(
                    emojiModifier,
                    contentColor,
                    L.e_2.a
                ),
                   0L,
                   0L,
                   null,
                   0L,
                   null,
                   0L,
                   0,
                   false,
                   0,
                   0,
                   emojiStyle,
            composerImpl,
                   0,
                   0,
                   65532
            )

            // The row's number is resolved through a.a_2.H and passed to y2_2.b after the emoji.
            // It is stretched by c_2.e(modifierItem, 1.0f) and uses style k of K2_2 with weight
            // 700.
            val second = mapIndexed.w as Number
            val secondPart = a.a_2.H(composerImpl, second.toInt())

            y2_2.b(
                secondPart,
                androidx.compose.foundation.layout.c_2.e(modifierItem, 1.0f),
                   0L,
                   0L,
                   null,
                   0L,
                   null,
                   0L,
                   0,
                   false,
                   0,
                   0,
                   J_2.a((composerImpl.k(L2_2.a) as K2_2).k, 0L, 0L, y_2(700), null, 0L, 3, 0, 0L, null, null, 16744443),
                composerImpl,
                48,
                   0,
                   65532
            )

            composerImpl.p(true)

            B_2.a
        }

        composerImpl.p(false)
        composerImpl.p(true)
        E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.g(modifierItem, 8))

        // The submit label comes from a.a_2.H. RatingSubmitLambda receives extra, state, payload,
        // callback, enabled and the shared string state.
        val buttonColors = a.a_2.H(composerImpl, 2131820732)

        composerImpl.W(-1275216123)
        val callback = this.state as X_2
        val event = composerImpl.f(callback)

        val stages = this.payload as t0_2

        val onClick = composerImpl.h(stages) or event

        val statusCode = this.callback as X_2

        // The checks are joined with the Boolean or function rather than ||. Every f, h and g call
        // therefore runs on each pass, even after one of them has returned true.
        val orientationDetail = composerImpl.f(statusCode) or onClick or composerImpl.g(this.enabled)

        val booking = this.extra as W8.m
        val reason_code = composerImpl.h(booking) or orientationDetail
        var exists = composerImpl.L()
        // The submit handler is rebuilt when any of state, payload, callback, enabled or extra
        // reports a change, or when the slot is empty.
        if (reason_code || exists === a0.l_2.a) {
            exists = RatingSubmitLambda(
                booking,
                callback,
                stages,
                statusCode,
                enabled,
                feedbackTexts
            )
            composerImpl.g0(exists)
        }

        val verificationMethod = exists as cc.a_2
        composerImpl.p(false)

        val merchantName = m0_2.a

        // The submit button passes color o of the same k0_2 in its fourth argument and color n in
        // its sixth.
        e9.e_2.k(
            buttonColors,
            verificationMethod,
            null,
            ((composerImpl.k(merchantName) as k0_2).o),
            0.0f,
            ((composerImpl.k(merchantName) as k0_2).n),
            null, null, 0L, false, false, null, null, 0.0f,
            composerImpl,
            0,
            0,
            16340
        )

        val s = a.a_2.H(composerImpl, 2131821140)
        composerImpl.W(-1275186727)
        // ActionLambda(booking, 5) captures only extra, so only h(booking) forces a rebuild of the
        // skip handler.
        val onSkipChanged = composerImpl.h(booking)
        var skipAction = composerImpl.L()
        if (onSkipChanged || skipAction === a0.l_2.a) {
            skipAction = ActionLambda(booking, 5)
            composerImpl.g0(skipAction)
        }

        val onSkipClick = skipAction as cc.a_2
        composerImpl.p(false)
        // The skip button passes 0L where the submit button passes color o, and it takes color o
        // where submit takes n.
        e9.e_2.k(
            s,
            onSkipClick,
            null,
            0L,
            0.0f,
            ((composerImpl.k(merchantName) as k0_2).o),
            null, null, 0L, false, false, null, null, 0.0f,
            composerImpl,
            24576,
            0,
            16332
        )

        return B_2.a
    }

    /**
     * Renders a padded full-width row. The row holds the glide c_2.l content for payload, a title
     * and a subtitle, then a clickable inner row whose colors follow enabled. That inner row shows
     * the current choice and an icon described as "down icon".
     */
    private fun invokeDownIcon(p1: Any?, p2: Any?): Any {
        val composer = p1 as a0.m
        val composeVersion = p2 as Number

        // Same early exit as the rating block. The cast inside the condition smart-casts composer
        // to a0.q_2, so P() can be called on composer directly.
        if ((composeVersion.toInt() and 3) == 2 && (composer as a0.q_2).C()) {
            composer.P()
        } else {
            val modifierItem = n0.n_2.a

            val modifierImage = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(modifierItem, 1.0f), 0.5f)

            val padding = androidx.compose.foundation.layout.b_2.k(modifierImage, 16f, 0.0f, 16f, 90, 2)

            val modifierItemContentDescription = n0.b_2.I
            val rowModifier = u_2.a(E.j.c, modifierItemContentDescription, composer, 48)

            val composerImpl = composer as a0.q_2
            val compositeKeyHash = composerImpl.P
            val modifierItemModifier = composerImpl.m()
            val modifier = n0.a_2.d(composer, padding)
            val modifierItemContent = M0.j.b
            composerImpl.a0()

            if (composerImpl.O) { composerImpl.l(modifierItemContent) } else { composerImpl.j0() }

            val dayOfWeekItemScope = M0.j.f
            a0.d_2.X(composer, dayOfWeekItemScope, rowModifier)
            val existsHandler = M0.j.e
            a0.d_2.X(composer, existsHandler, modifierItemModifier)
            val existsCompositionContent = M0.j.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, existsCompositionContent)
            }
            val modifierContent = M0.j.d
            a0.d_2.X(composer, modifierContent, modifier)

            com.bumptech.glide.c_2.l(0, 0, 6, composer, this.payload as z0_2, null)

            val title = a.a_2.H(composer, 2131820864)
            val typographyKeyBoldDefaults = L2_2.a
            val titleMedium = (composerImpl.k(typographyKeyBoldDefaults) as K2_2).j

            y2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                J_2.a(titleMedium, 0L,  e2.r_2.E(16), y_2(700), null, 0L, 3, 0, 0L, null, null, 16744441), composer, 0, 0, 65534)

            E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifierItem, 12))

            val subtitle = a.a_2.H(composer, 2131820661)
            val titleSmall = (composerImpl.k(typographyKeyBoldDefaults) as K2_2).l

            y2_2.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                J_2.a(titleSmall, 0L, e2.r_2.E(12), y_2(700), null, 0L, 3, 0, 0L, null, null, 16744441), composer, 0, 0, 65534)

            val top = androidx.compose.foundation.layout.c_2.e(modifierItem, 1.0f)
            val isEnabled = this.enabled
            // enabled chooses y9.a_2.c or y9.a_2.m for e2.c_2.w. It also chooses either y9.a_2.k
            // or y9.a_2.p passed through u0.u_2.b with 0.1f for a_2.b, which receives
            // L.e_2.a(16f).
            val outerGlow = r1.f_2.s(16f, androidx.compose.foundation.a_2.b(e2.c_2.w(top, 2, if (isEnabled) y9.a_2.c else y9.a_2.m, L.e_2.a(10)), if (isEnabled) y9.a_2.k else u0.u_2.b(y9.a_2.p, 0.1f), L.e_2.a(16f)), composerImpl, 2058337218)

            // StateActionLambda(7, state) is created only when the slot is empty, with no input
            // check. The instance stored on the first pass keeps the state object it captured
            // then.
            var existsEnabled = composerImpl.L()
            if (existsEnabled === a0.l_2.a) {
                existsEnabled = StateActionLambda(7, this.state as X_2)
                composerImpl.g0(existsEnabled)
            }

            val onSwitchCheckedChange = existsEnabled as cc.a_2
            composerImpl.p(false)

            // The cached handler goes to a_2.f, and b_2.h then applies 16f to the result.
            val spanSize = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.f(outerGlow, false, null, onSwitchCheckedChange, 7), 16f)

            val modifierItemWeight = n0.b_2.F
            val alignment = p0_2.b(E.j.g, modifierItemWeight, composer, 54)

            val signingLabel = composerImpl.P
            val measurePolicy = composerImpl.m()
            val currentCompositionWithAnimations = n0.a_2.d(composer, spanSize)
            composerImpl.a0()

            // The inner row reuses the M0.j keys and the same node sequence as the outer row.
            if (composerImpl.O) { composerImpl.l(modifierItemContent) } else { composerImpl.j0() }

            a0.d_2.X(composer, dayOfWeekItemScope, alignment)
            a0.d_2.X(composer, existsHandler, measurePolicy)

            if (composerImpl.O || composerImpl.L() != signingLabel) {
                r1.f_2.u(signingLabel, composerImpl, signingLabel, existsCompositionContent)
            }
            a0.d_2.X(composer, modifierContent, currentCompositionWithAnimations)

            // Falls back to the first option's label when nothing is selected yet
            val statusCode = (this.callback as X_2).getValue() as String? ?: (Pb.p_2.d0(this.extra as List<*>) as Ob.l_2).v as String

            val resourceId = (composerImpl.k(typographyKeyBoldDefaults) as K2_2).j
            y2_2.b(statusCode, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                J_2.a(resourceId, 0L, e2.r_2.E(16), y_2(700), null, 0L, 3, 0, 0L, null, null, 16744441), composer, 0, 0, 65534)

            C0_2.a(a6.b_2.D(), "down icon", null, 0L, composer, 48, 12)

            // The first p(true) closes the inner clickable row and the second closes the outer
            // padded row.
            composerImpl.p(true)
            composerImpl.p(true)

        }

        return B_2.a
    }

  /**
   * Renders a padded full-width row containing glide c_2.l content for callback and a title and
   * subtitle whose colors follow enabled. It then adds an s4.w_2.c element for payload sized 200
   * with 16f padding and a button at 0.8f width.
   */
  private fun invokeMicrophone(p1: Any?, p2: Any?): Any {
    val composer = p1 as a0.m
    val composeVersion = p2 as Number

    if ((composeVersion.toInt() and 3) == 2 && (composer as a0.q_2).C()) {
      composer.P()
    } else {
      val modifierItem = n0.n_2.a

      val composerImpl = composer as a0.q_2
      val top = androidx.compose.foundation.layout.c_2.e(modifierItem, 1.0f)

      // e9.k_2.Q(composer) is applied through e9.k_2.U to the full-width modifier before b_2.k
      // adds its padding.
      val signingLabel = e9.k_2.U(top, e9.k_2.Q(composer))
      val signingLabelWithChecksum = androidx.compose.foundation.layout.b_2.k(signingLabel, 8f, 0.0f, 8f, 80, 2)

      val modifierItemContentDescription = n0.b_2.I
      val rowModifier = u_2.a(
        (E.j.c),
        modifierItemContentDescription,
        composer,
        48
      )
      val compositeKeyHash = composerImpl.P
      val modifierItemModifier = composerImpl.m()
      val modifier = n0.a_2.d(composer, signingLabelWithChecksum)
      val modifierItemContent = M0.j.b

      composerImpl.a0()

      if (composerImpl.O) {
        composerImpl.l(modifierItemContent)
      } else {
        composerImpl.j0()
      }
      a0.d_2.X(composer, M0.j.f, rowModifier)
      a0.d_2.X(composer, M0.j.e, modifierItemModifier)
      val existsCompositionContent = M0.j.g
      if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
        r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, existsCompositionContent)
      }
      a0.d_2.X(composer, M0.j.d, modifier)

      // callback is cast to a no-argument function. The same instance goes to c_2.l and into the
      // button handler, and f(microphone) rebuilds the handler when it changes.
      val microphone = this.callback as cc.a_2
      com.bumptech.glide.c_2.l(0, 0, 6, composer, microphone, null)

      val title = a.a_2.H(composer, 2131821161)
      val typographyKeyBoldDefaults = L2_2.a
      val titleMedium = (composerImpl.k(typographyKeyBoldDefaults) as K2_2).j

      val resourceId = y_2(700)
      val spanSize = e2.r_2.E(24)
      val booleanEnabled = this.enabled
      // When enabled is true the title uses u0.u_2.f and the subtitle y9.a_2.p; otherwise they use
      // y9.a_2.c and y9.a_2.o. The title is size 24 with weight 700, and the subtitle is size 16
      // with weight 400.
      val colorBlack = if (booleanEnabled) u0.u_2.f else y9.a_2.c

      y2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
        J_2.a(titleMedium, colorBlack, spanSize, resourceId, null, 0L, 3, 0, 0L, null, null, 16744440), composer, 0, 0, 65534)

      val speakAndRateIs = a.a_2.H(composer, 2131821069)

      val titleSmall = (composerImpl.k(typographyKeyBoldDefaults) as K2_2).j
      val resourceIdCall = y_2(400)

      val existsCompositionContext = e2.r_2.E(16)
      val existsCompositionLocalMap = if (booleanEnabled) y9.a_2.p else y9.a_2.o

      y2_2.b(speakAndRateIs, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
        J_2.a(titleSmall, existsCompositionLocalMap, existsCompositionContext, resourceIdCall, null, 0L, 3, 0, 0L, null, null, 16744440), composer, 0, 0, 65534)

      s4.w_2.c(2131231037,
        "microphone animated",
        this.payload as r4.i_2,
        androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.m(modifierItem, 200), 16f),
        K0.i_2.b,
        composer,
        12586032,
        0,
        8048)

      val existsSelectedEmojiIndex = a.a_2.H(composer, 2131820599)
      val buttonSize = y9.a_2.a
      val button = u0.u_2.f
      val modifierItemSymbolName = androidx.compose.foundation.layout.c_2.e(modifierItem, 0.8f)

      composerImpl.W(-1411375662)
      val onClick = this.extra as g.i_2
      val event = composerImpl.h(onClick) or composerImpl.f(microphone)
      var exists = composerImpl.L()
      if (event || exists === a0.l_2.a) {
        // c9.l_2 receives extra, callback, state and 2. state is not part of the rebuild check, so
        // a change to state alone keeps the stored handler.
        exists = c9.l_2(onClick, microphone, this.state, 2)
        composerImpl.g0(exists)
      }

      val containerColor = exists as cc.a_2
      composerImpl.p(false)

      // The button passes y9.a_2.a and u0.u_2.f in its two color slots, with width fraction 0.8f.
      e9.e_2.k(
        existsSelectedEmojiIndex,
        containerColor,
        modifierItemSymbolName,
        buttonSize,
        0.0f,
        button,
        null, null, 0L, false, false, null, null, 0.0f,
        composer,
        200064,
        0,
        16336)

      composerImpl.p(true)
    }

    return B_2.a
  }

    /**
     * Builds a handler from callback, payload and extra with b9.j, then passes it to H_2.i
     * together with state and enabled.
     */
    private fun invokeContact(p1: Any?, p2: Any?): Any {
        val composer = p1 as a0.m
        val composeVersion = p2 as Number

        if ((composeVersion.toInt() and 3) == 2 && (composer as a0.q_2).C()) {
            composer.P()
        } else {
            val composerImpl = composer as a0.q_2

            composerImpl.W(415793393)
            val isBlendMode = this.callback as String
            val spaceBy = composerImpl.f(isBlendMode)

            val value = this.payload as String
            val spaceAroundOption = composerImpl.f(value)

            val onClick = this.extra as V8.h_2
            // A change to either string or to extra produces a new b9.j handler; or evaluates all
            // three checks on each pass.
            val reason_code = composerImpl.h(onClick) or spaceBy or spaceAroundOption

            var exists = composerImpl.L()
            if (reason_code || exists === a0.l_2.a) {
                exists = b9.j(isBlendMode, value, onClick, 3)
                composerImpl.g0(exists)
            }

            // Unlike the other blocks, this cached value is cast to cc.k_2 rather than cc.a_2,
            // because that is the type passed as H_2.i's fourth argument.
            val content: cc.k_2 = exists as cc.k_2
            composerImpl.p(false)

            H_2.i(
              this.state as X_2,
              enabled,
              false,
              content,
                composerImpl,
              6
            )
        }

        return B_2.a
    }
}
