// Stand-in for an obfuscated copy of a Cronet provider entry (Cronet host): a is the provider (f = isEnabled).
package bm;

public final class z_2 {
    public final Provider a;

    public z_2(Provider provider) {
        this.a = provider;
    }

    /** Cronet's CronetProvider: its name, version and whether it can be used. */
    public abstract static class Provider {
        public abstract String getName();

        public abstract String getVersion();

        public abstract boolean f();
    }
}
