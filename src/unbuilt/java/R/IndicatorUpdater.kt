/*
 * A Lambda over the state s_2 that reads its values through M0.f_2.i. With index 0 it returns one
 * of z_2.d, z_2.e or z_2.f. With any other index it creates and attaches a delegate. The delegate
 * gets an index-0 instance of this class as its alpha producer, so both paths read the same state.
 */
package R

import R.k_2
import R.m
import R.o_2
import R.s_2
import R.z_2
import kotlin.jvm.internal.Lambda
import u0.J_2
import u0.u_2
import y.o0_2

class IndicatorUpdater(
    val state: s_2,
    val index: Int,
) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        val state = this.state
        when (index) {
            0 -> {
                // Picks the alpha set from the theme flag and the luminance of the content color
                val configuration = M0.f_2.i(state, z_2.b) as RippleConfiguration?
                val contentColor = (M0.f_2.i(state, o_2.a) as u_2).a
                return if ((M0.f_2.i(state, m.a) as k_2).a()) {
                    // The test is strict: a J_2.z result of 0.7 picks z_2.d, while exactly 0.5
                    // picks z_2.e.
                    if (J_2.z(contentColor) > 0.5) z_2.d else z_2.e
                } else {
                    z_2.f
                }
            }

            else -> {
                // Without a configuration the delegate is detached, otherwise it is created once
                if ((M0.f_2.i(state, z_2.b) as RippleConfiguration?) == null) {
                    val delegate = state.O
                    if (delegate != null) {
                        state.H0(delegate)
                    }
                } else if (state.O == null) {
                    val colorProducer = J6.b_2(state)
                    val alphaProducer = IndicatorUpdater(state, 0)
                    val defaultSpec: o0_2 = X.u_2.a
                    val useAlternative = X.A_2.a
                    val interactionSource = state.K
                    val bounded = state.L
                    val radius = state.M
                    // Both delegate kinds take the same five arguments, and X.A_2.a alone decides
                    // which one is built.
                    val delegate: X.w_2 = if (useAlternative) {
                        X.d_2(interactionSource, bounded, radius, colorProducer, alphaProducer)
                    } else {
                        X.b_2(interactionSource, bounded, radius, colorProducer, alphaProducer)
                    }

                    state.G0(delegate)
                    state.O = delegate
                }
                return Unit
            }
        }
    }
}
