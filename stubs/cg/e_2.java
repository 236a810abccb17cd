// Stand-in for an obfuscated copy of expo-updates' JSONDataKey: key is the stored name.
package cg;

public enum e_2 {
    EXTRA_PARAMS("extraParams"),
    SERVER_DEFINED_HEADERS("serverDefinedHeaders"),
    MANIFEST_FILTERS("manifestFilters");

    public final String key;

    e_2(String key) {
        this.key = key;
    }
}
