// Stands for a kotlin-reflect internal holder as the shrunk build names it (Ud.k_2): w = a type
// parameter's name (Pc.f_2), x = its descriptor (uc.f_2).
package Ud;

public class k_2 {
    public final Object w;
    public final Object x;

    public k_2(Object w, Object x) {
        this.w = w;
        this.x = x;
    }
}
