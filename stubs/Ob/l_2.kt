// Stands for kotlin.Pair as the shrunk build names it (Ob.l_2): v and w are first and second.
package Ob

typealias l_2<A, B> = kotlin.Pair<A, B>

/** Pair.first */
val <A> kotlin.Pair<A, *>.v: A get() = first

/** Pair.second */
val <B> kotlin.Pair<*, B>.w: B get() = second
