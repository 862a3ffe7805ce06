// Stands for a device-contacts library's Contact under its short names (utils.ContactGroup under its readable ones; a is getDisplayName, d is
// getPhoneNumbers); the library is not on Maven Central.
package d.f.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final String displayName;
    private final List<h_2> phoneNumbers = new ArrayList<>();

    public b_2(String displayName) {
        this.displayName = displayName == null ? "" : displayName;
    }

    public String a() {
        return displayName;
    }

    public List<h_2> d() {
        return phoneNumbers;
    }
}
