// Stands for coil's disk cache (u4.f_2; internal to coil, so not reachable): F marks that writing
// its journal failed.
package u4

class f_2 {
    @JvmField
    var F = false
}
