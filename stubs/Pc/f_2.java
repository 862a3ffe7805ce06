// Stands for kotlin-reflect's internal Name as the shrunk build names it (Pc.f_2): b() = asString().
package Pc;

public class f_2 {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }
}
