/*
 * Supplies the per-kind lambdas of a navigation graph as one (Any?) -> Any? class. Four kinds (1,
 * 12, 23 and 26) treat p1 as an AnimatedContentTransitionScope and return the result of x.l_2.g or
 * x.l_2.h. Kind 0 returns Unit and touches nothing. Every other kind casts p1 to H3.h_2, writes
 * fields on its a and returns Unit; this includes any value above 28 or below 0, which reaches the
 * else branch. Fields that a branch does not assign keep whatever the caller set, and a p1 of the
 * wrong type fails with ClassCastException.
 */
package app.callerid.contacts

import H3.S
import H3.a

class NavGraphConfig(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return Unit
            }
            1 -> {
                // Kinds 1 and 12 pass 2, while 23 and 26 pass 3. Kinds 1 and 23 use g, kinds 12
                // and 26 use h, and all four share the same y.d_2.r(700, 0, null, 6) argument.
                return x.l_2.g(p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>, 2, y.d_2.r(700, 0, null, 6))
            }
            // The kinds that set only S.j are 2, 3, 4, 15, 22, 24, 28 and the else branch. They
            // leave a.a untouched, unlike the kinds that also set it to true.
            2 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            3 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            4 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            // Kinds 5, 6, 14, 16, 17 and 27 set S.b instead, again leaving every other field as it
            // was.
            5 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            6 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            // Kinds 7 to 11, 13, 18 to 20 and 25 pair S.j with a = true.
            7 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            8 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            9 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            10 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            11 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            12 -> {
                return x.l_2.h(p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>, 2, y.d_2.r(700, 0, null, 6))
            }
            13 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            14 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            15 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            16 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            17 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            18 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            19 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            20 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            // Only kind 21 uses S.h and writes d and b, clearing d and setting b.
            21 -> {
                (p1 as H3.h_2).a.run {
                    c = S.h
                    d = false
                    b = true
                }; return Unit
            }
            22 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            23 -> {
                return x.l_2.g(p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>, 3, y.d_2.r(700, 0, null, 6))
            }
            24 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            25 -> {
                (p1 as H3.h_2).a.run {
                    c = S.j
                    a = true
                }; return Unit
            }
            26 -> {
                return x.l_2.h(p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>, 3, y.d_2.r(700, 0, null, 6))
            }
            27 -> {
                (p1 as H3.h_2).a.c = S.b; return Unit
            }
            28 -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
            else -> {
                (p1 as H3.h_2).a.c = S.j; return Unit
            }
        }
    }
}
