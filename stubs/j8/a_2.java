// Stand-in for an obfuscated copy of kotlin-reflect's DeserializedClassDescriptor.EnumEntryClassDescriptors: x the entries by name, C the enum's member names.
package j8;

import java.util.LinkedHashMap;

public final class a_2 {
    public final LinkedHashMap<cn.e_2, xm.u_2> x;
    public final sn.i_2 C;

    public a_2(LinkedHashMap<cn.e_2, xm.u_2> x, sn.i_2 C) {
        this.x = x;
        this.C = C;
    }
}
