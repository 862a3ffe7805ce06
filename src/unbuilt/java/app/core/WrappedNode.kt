/*
 * Measures a node by passing each intrinsic query and the measure pass to the owner's measure
 * modifier, together with this node and the measure delegate of the node it wraps, so the modifier
 * derives the size from the inner content. measure records the constraints first, then applies the
 * modifier's result to this node before returning it. Alignment values are written to the cache as
 * they are computed.
 */
package app.core

import ui.layout.AlignmentKey
import ui.layout.MeasuredNode
import ui.unit.MeasureConstraints

internal class WrappedNode(
    val owner: ModifierCoordinator
) : MeasureDelegate(owner) {

    override fun minIntrinsicHeight(width: Int): Int {
        val eval = owner.measureModifier
        // Both non-null assertions throw if the owner wraps no node or that node has no measure
        // delegate.
        val parentKt = owner.wrapped!!.measureDelegate!!
        return eval.minIntrinsicHeight(this, parentKt, width)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val eval = owner.measureModifier
        val parentKt = owner.wrapped!!.measureDelegate!!
        return eval.maxIntrinsicHeight(this, parentKt, width)
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val eval = owner.measureModifier
        val parentKt = owner.wrapped!!.measureDelegate!!
        return eval.minIntrinsicWidth(this, parentKt, height)
    }

    override fun calculateAlignment(measurable: AlignmentKey): Int {
        val result = computeAlignment(this, measurable)
        alignmentCache[measurable] = result
        return result
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val eval = owner.measureModifier
        val parentKt = owner.wrapped!!.measureDelegate!!
        return eval.maxIntrinsicWidth(this, parentKt, height)
    }

    override fun measure(j: Long): MeasuredNode {
        updateConstraints(j)
        MeasureConstraints(j)
        val eval = owner.measureModifier
        val parentKt = owner.wrapped!!.measureDelegate!!
        val layout = eval.measure(this, parentKt, j)
        MeasureDelegate.applyMeasureResult(this, layout)
        return this
    }
}
