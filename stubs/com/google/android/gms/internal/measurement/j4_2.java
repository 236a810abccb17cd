// Stand-in for Firebase measurement's flag factory (F boolean, J long, K string flags); with no Phenotype service here every flag answers its default.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class j4_2 {
    public static final j4_2 a = new j4_2();

    public j4_2() {
    }

    /** A boolean flag with its id and default. */
    public Supplier F(String name, int id, boolean defaultValue) {
        return new Flag(name, id, defaultValue);
    }

    /** A long flag with its id and default. */
    public Supplier J(int id, long defaultValue, String name) {
        return new Flag(name, id, defaultValue);
    }

    /** A string flag with its id and default. */
    public Supplier K(String name, int id, String defaultValue) {
        return new Flag(name, id, defaultValue);
    }

    /** One flag: its name, id and the value it answers. */
    public static final class Flag implements Supplier {
        public final String name;
        public final int id;
        public final Object defaultValue;

        Flag(String name, int id, Object defaultValue) {
            this.name = name;
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public Object get() {
            return defaultValue;
        }

        @Override
        public String toString() {
            return name + "=" + defaultValue;
        }
    }
}
