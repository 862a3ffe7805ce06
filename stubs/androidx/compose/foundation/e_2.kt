// Stands for androidx.compose.foundation's IndicationKt as the shrunk build names it
// (androidx.compose.foundation.e_2): a = LocalIndication.
package androidx.compose.foundation

object e_2 {
    @JvmField val a = LocalIndication
}
