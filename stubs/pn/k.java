// Stand-in for an obfuscated copy of kotlin-reflect's DeserializationContext: a its components (a.a the storage manager).
package pn;

public final class k {
    public final Components a;

    public k(sn.n_2 storageManager) {
        this.a = new Components(storageManager);
    }

    /** DeserializationComponents: a is the storage manager. */
    public static final class Components {
        public final sn.n_2 a;

        Components(sn.n_2 a) {
            this.a = a;
        }
    }
}
