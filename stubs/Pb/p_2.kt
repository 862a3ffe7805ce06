// Stands for kotlin.collections' list helpers as the shrunk build names their holder (Pb.p_2): d0 = first, f0 = firstOrNull.
package Pb

object p_2 {
    /** List.first() */
    @JvmStatic
    fun d0(list: List<*>): Any? = list.first()

    /** List.firstOrNull() */
    @JvmStatic
    fun f0(list: List<*>): Any? = list.firstOrNull()
}
