// Stand-in for an obfuscated copy of kotlinx.coroutines' flow NullSurrogate symbols: x is NULL, sent where a value may be null.
package no;

public final class s {
    private s() {
    }

    public static final Object x = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
