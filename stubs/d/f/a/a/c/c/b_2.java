// Stands for a device-contacts library's query under its short names (j: number contains, i: name
// contains, b: the query, d: find); hands on to utils.ContactLoader, the same query under its
// readable names. The library is not on Maven Central.
package d.f.a.a.c.c;

import android.content.Context;

import com.zendador.menoma3ay.utils.ContactGroup;
import com.zendador.menoma3ay.utils.ContactLoader;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final ContactLoader loader;

    public b_2(Context context) {
        loader = new ContactLoader(context);
    }

    public b_2 j(String number) {
        loader.filterByNumber(number);
        return this;
    }

    public b_2 i(String name) {
        loader.filterByName(name);
        return this;
    }

    public b_2 b() {
        return this;
    }

    public List<d.f.a.a.a.b_2> d() {
        List<d.f.a.a.a.b_2> contacts = new ArrayList<>();
        for (ContactGroup group : loader.getContacts()) {
            d.f.a.a.a.b_2 contact = new d.f.a.a.a.b_2(group.getDisplayName());
            for (ContactGroup.Phone phone : group.getPhones()) contact.d().add(new d.f.a.a.a.h_2(phone.getNumber()));
            contacts.add(contact);
        }
        return contacts;
    }
}
