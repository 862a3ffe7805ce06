// Stands for a device-contacts library's PhoneNumber under its short name (d is getNumber); the
// library is not on Maven Central.
package d.f.a.a.a;

public class h_2 {
    private final String number;

    public h_2(String number) {
        this.number = number;
    }

    public String d() {
        return number;
    }
}
