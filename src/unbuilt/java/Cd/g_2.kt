/*
 * Creates a SemaphoreSegment from an id and previous segment, passing 0.
 */
package Cd

internal object g_2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
