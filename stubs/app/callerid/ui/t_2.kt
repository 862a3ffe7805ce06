// Stands for Play services' Tasks (not served), merged by R8 into this name: L is forException.
package app.callerid.ui

object t_2 {
    @JvmStatic
    fun L(exception: Exception): w6.o_2 = w6.o_2.failed(exception)
}
