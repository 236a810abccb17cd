// Stand-in for an R8-merged Comparator; kind 2 orders Cronet providers as CronetEngine.Builder does: the fallback provider last, others by version, newest first.
package sorting;

import java.util.Comparator;

import cronet.ProviderEntry;

public final class SwitchComparator implements Comparator<Object> {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Only kind 2 is implemented in this stub; every other kind throws.
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        ProviderEntry first = (ProviderEntry) a;
        ProviderEntry second = (ProviderEntry) b;
        if (ProviderEntry.PROVIDER_NAME_FALLBACK.equals(first.provider.getName())) {
            return 1;
        }
        if (ProviderEntry.PROVIDER_NAME_FALLBACK.equals(second.provider.getName())) {
            return -1;
        }
        return -compareVersions(first.provider.getVersion(), second.provider.getVersion());
    }

    private static int compareVersions(String s1, String s2) {
        if (s1 == null || s2 == null) {
            throw new IllegalArgumentException("The input values cannot be null");
        }
        String[] s1segments = s1.split("\\.");
        String[] s2segments = s2.split("\\.");
        for (int i = 0; i < s1segments.length && i < s2segments.length; i++) {
            try {
                int s1segment = Integer.parseInt(s1segments[i]);
                int s2segment = Integer.parseInt(s2segments[i]);
                if (s1segment != s2segment) {
                    return Integer.signum(s1segment - s2segment);
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Unable to convert version segments into integers: " + s1segments[i] + " & " + s2segments[i], e);
            }
        }
        return Integer.signum(s1segments.length - s2segments.length);
    }
}
