/*
 * Externalizable wrapper whose stream format depends on the mode v set at construction. In mode 0,
 * the stream is a count followed by that many f_2 records. Each record is written by
 * f_2.writeExternal and read back into a freshly reset f_2 added to the ArrayList in w. In any
 * other mode, w must already hold a d_2, and reading and writing are delegated entirely to it.
 * Method a looks up a string by long key in that d_2 and splits it into a list. toString shows the
 * d_2's field w only in mode 1.
 */
package o8;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.StringTokenizer;

import u8.d_2;

public final class g_2 implements Externalizable {
    // Selects the kind of payload held in w: 0 is a list of f_2 entries, otherwise a d_2 store
    public final int v;
    /**
     * Null in mode 0 until readExternal creates the list; in mode 1 the constructor creates the
     * d_2.
     */
    public Serializable w;

    /**
     * Only mode 1 gets a store up front. Any other nonzero mode leaves w null, so w has to be
     * assigned before a, readExternal or writeExternal can run.
     */
    public g_2(int i) {
        this.v = i;
        switch (i) {
            case 1:
                this.w = new d_2();
                return;
            default:
                return;
        }
    }

    /**
     * Needs w to hold a d_2, so it applies outside mode 0. A key with no stored value gives an
     * empty list rather than null.
     */
    public LinkedList a(long j) {
        d_2 store = (d_2) this.w;
        String lookup = store.a(j);
        if (lookup == null) {
            return new LinkedList();
        }
        // The stored value holds several entries joined by "&"
        StringTokenizer tokenizer = new StringTokenizer(lookup, "&");
        LinkedList linkedList = new LinkedList();
        while (tokenizer.hasMoreTokens()) {
            // StringTokenizer skips empty tokens, so "a&&b&" yields [a, b].
            linkedList.add(tokenizer.nextToken());
        }
        return linkedList;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        switch (this.v) {
            case 0:
                int readInt = objectInput.readInt();
                // A second read in mode 0 appends to the same list instead of replacing it.
                if (this.w == null) {
                    this.w = new ArrayList();
                }
                for (int i = 0; i < readInt; i++) {
                    f_2 entry = new f_2();
                    // Every field of the new entry is reset to null, empty text, 0, false or a new
                    // list before its own readExternal fills it.
                    entry.w = null;
                    entry.y = null;
                    entry.A = null;
                    entry.C = null;
                    entry.E = null;
                    entry.G = null;
                    entry.I = null;
                    entry.K = null;
                    entry.M = null;
                    entry.O = null;
                    entry.Q = null;
                    entry.S = null;
                    entry.U = null;
                    entry.W = null;
                    entry.Y = null;
                    entry.a0 = null;
                    entry.c0 = null;
                    entry.d0 = "";
                    entry.e0 = 0;
                    entry.f0 = "";
                    entry.h0 = "";
                    entry.j0 = "";
                    entry.l0 = "";
                    entry.n0 = "";
                    entry.p0 = "";
                    entry.q0 = false;
                    entry.r0 = new ArrayList();
                    entry.s0 = new ArrayList();
                    entry.t0 = false;
                    entry.v0 = "";
                    entry.w0 = false;
                    // Entries are read back to back, and the count above is the only delimiter. A
                    // count that differs from the number written shifts every later field.
                    entry.readExternal(objectInput);
                    ((ArrayList) this.w).add(entry);
                }
                return;
            default:
                ((d_2) this.w).readExternal(objectInput);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.v) {
            case 1:
                // Mode 0 and any mode other than 1 fall back to Object's default text.
                return ((d_2) this.w).w.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        switch (this.v) {
            case 0:
                ArrayList arrayList = (ArrayList) this.w;
                int size = arrayList.size();
                // The count comes first so readExternal knows how many f_2 entries to rebuild; an
                // empty list writes only 0.
                objectOutput.writeInt(size);
                for (int i = 0; i < size; i++) {
                    ((f_2) arrayList.get(i)).writeExternal(objectOutput);
                }
                return;
            default:
                ((d_2) this.w).writeExternal(objectOutput);
                return;
        }
    }
}
