/*
 * Holds two optional strings and two integer lists, and writes them to and reads them from Java
 * object streams. Each string has a boolean flag, v for w and z for A, that decides whether it is
 * present. writeExternal writes the flag and then the string only when the flag is set, and
 * readExternal reads in the same order. The two methods must therefore change together.
 */
package o8;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class h_2 implements Externalizable {
    public boolean v;
    public boolean z;
    public final ArrayList x = new ArrayList();
    public final ArrayList y = new ArrayList();
    public String w = "";
    public String A = "";

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // A false flag leaves w and v as they were. The lists below are appended to, not cleared,
        // so reading into a used instance keeps the old entries in front.
        if (objectInput.readBoolean()) {
            this.w = objectInput.readUTF();
            this.v = true;
        }
        // Each list is a count followed by that many ints: x = [4, 7] is stored as 2, 4, 7.
        int readInt = objectInput.readInt();
        for (int i = 0; i < readInt; i++) {
            this.x.add(Integer.valueOf(objectInput.readInt()));
        }
        int readInt2 = objectInput.readInt();
        for (int i2 = 0; i2 < readInt2; i2++) {
            this.y.add(Integer.valueOf(objectInput.readInt()));
        }
        if (objectInput.readBoolean()) {
            this.A = objectInput.readUTF();
            this.z = true;
        }
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeBoolean(this.v);
        if (this.v) {
            objectOutput.writeUTF(this.w);
        }
        int size = this.x.size();
        objectOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            objectOutput.writeInt(((Integer) this.x.get(i)).intValue());
        }
        ArrayList arrayList = this.y;
        int size2 = arrayList.size();
        objectOutput.writeInt(size2);
        for (int i2 = 0; i2 < size2; i2++) {
            objectOutput.writeInt(((Integer) arrayList.get(i2)).intValue());
        }
        // writeUTF throws UTFDataFormatException if the string's modified UTF-8 form exceeds 65535
        // bytes.
        objectOutput.writeBoolean(this.z);
        if (this.z) {
            objectOutput.writeUTF(this.A);
        }
    }
}
