// Stand-in for an obfuscated grab-bag of library helpers: S is DataStore's stringSetKey.
package a;

import w0.e_2;

public final class a_2 {
    private a_2() {
    }

    /** stringSetKey(name) */
    public static e_2 S(String name) {
        return new e_2(name);
    }
}
