// Stand-in for an obfuscated copy of expo-updates' AssetEntity (a = key, n = embeddedAssetFilename, k = expectedHash).
package xj;

public class a_2 {
    public String a;
    public String n;
    public String k;

    public a_2(String key) {
        this.a = key;
    }

    @Override
    public String toString() {
        return "AssetEntity(key=" + a + ", embeddedAssetFilename=" + n + ")";
    }
}
