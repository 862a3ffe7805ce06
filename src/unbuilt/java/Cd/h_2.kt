/*
 * Like g_2, builds a SemaphoreSegment from id, prior segment and 0.
 */
package Cd

internal object h_2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
