/*
 * Reads record lists for entries, elements, members, parameters, owners, properties and arguments.
 * Member and argument reads take an int kind, and argument reads also take an index; entry and
 * parameter reads use an Mc.f_2 resolver and return ArrayList.
 */
package app.codec;

import Kc.G_2;
import Kc.Q_2;
import Kc.W;
import Kc.Z_2;

import java.util.ArrayList;
import java.util.List;

public interface RecordReader {
    ArrayList readEntryRecords(Q_2 entry, Mc.f_2 resolver);

    List readElementRecords(Q3.u_2 container, Kc.t_2 element);

    List readMemberRecords(Q3.u_2 container, Qc.l_2 member, int kind);

    ArrayList readParameterRecords(W parameter, Mc.f_2 resolver);

    ArrayList readOwnerRecords(OwnerContainer owner);

    List readPropertyRecords(Q3.u_2 container, G_2 property);

    List readMemberSecondaryRecords(Q3.u_2 container, Qc.l_2 member, int kind);

    List readArgumentRecords(Q3.u_2 container, Qc.l_2 member, int kind, int index, Z_2 argument);

    List readPropertySecondaryRecords(Q3.u_2 container, G_2 property);
}
