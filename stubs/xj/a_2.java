// Stand-in for an obfuscated copy of expo-updates' AssetEntity (a = key, n = embeddedAssetFilename).
package xj;

public class a_2 {
    public String a;
    public String n;

    public a_2(String key) {
        this.a = key;
    }

    @Override
    public String toString() {
        return "AssetEntity(key=" + a + ", embeddedAssetFilename=" + n + ")";
    }
}
