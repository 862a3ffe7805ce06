// Stands for kotlin.collections' list helpers as the shrunk build names their holder (Pb.p_2): d0 = first.
package Pb

object p_2 {
    /** List.first() */
    @JvmStatic
    fun d0(list: List<*>): Any? = list.first()
}
