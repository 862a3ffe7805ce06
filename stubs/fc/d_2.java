// Stands for kotlin.random.Random as the shrunk build names it (fc.d_2): v its companion (Random.Default),
// w the default generator, b() its nextInt().
package fc;

public final class d_2 {
    public static final kotlin.random.Random.Default v = kotlin.random.Random.Default;

    public static final d_2 w = new d_2();

    private d_2() {
    }

    public int b() {
        return v.nextInt();
    }
}
