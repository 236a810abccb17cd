// Stand-in for Cronet's provider list entry (Cronet host): a CronetProvider (name, version, enabled).
package cronet;

public class ProviderEntry {
    public static final String PROVIDER_NAME_FALLBACK = "Fallback-Cronet-Provider";

    /** CronetProvider. */
    public abstract static class Provider {
        public abstract String getName();

        public abstract String getVersion();

        public abstract boolean isEnabled();
    }

    public final Provider provider;

    public ProviderEntry(Provider provider) {
        this.provider = provider;
    }
}
