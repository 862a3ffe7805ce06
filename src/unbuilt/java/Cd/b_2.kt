/*
 * Ignores the throwable; when v is nonzero it clears d_2.h on w before calling w.f(null).
 */
package Cd

class b_2(val w: d_2, val x: c_2, val v: Int) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when(v){
            0 -> {
                w.f(null)
            }
            else ->{
                d_2.h.set(w, null)
                w.f(null)
            }
        }
    }
}
