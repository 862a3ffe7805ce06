// Stands for a device-contacts library's query under its short names (j: number contains, i: name
// contains, b: the query, d: find), reading the phone's contacts through ContactsContract; the
// library is not on Maven Central.
package d.f.a.a.c.c;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final Context context;
    private String selection;
    private String[] args;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 j(String number) {
        selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
        args = new String[]{"%" + number + "%"};
        return this;
    }

    public b_2 i(String name) {
        selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
        args = new String[]{"%" + name + "%"};
        return this;
    }

    public b_2 b() {
        return this;
    }

    public List<d.f.a.a.a.b_2> d() {
        Map<Long, d.f.a.a.a.b_2> contacts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                d.f.a.a.a.b_2 contact = contacts.get(id);
                if (contact == null) {
                    contact = new d.f.a.a.a.b_2(cursor.getString(1));
                    contacts.put(id, contact);
                }
                contact.d().add(new d.f.a.a.a.h_2(cursor.getString(2)));
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
