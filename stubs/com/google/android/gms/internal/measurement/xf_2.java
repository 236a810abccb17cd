// Stand-in for two classes R8 gave one name: an obfuscated Play services phenotype flag source (host): the source a flag is read from, none here; and Glide's GlideSuppliers.memorize (get = the source's value, asked once).
package com.google.android.gms.internal.measurement;

public final class xf_2 {
    public final Object source;

    public xf_2(Object source) {
        this.source = source;
    }

    private Object value;

    public synchronized Object get() {
        if (value == null) {
            value = ((t6.g_2) source).get();
        }
        return value;
    }
}
