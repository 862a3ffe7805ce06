// Stands for Play services' AppSet feature constants (not served).
package R5

object c_2 {
    @JvmField
    val a = V5.d_2("app_set_id", 1L)
}
