// Stand-in for an obfuscated copy of expo-updates' loader progress report: the asset just loaded and the running counts.
package app.updates.loader;

public final class AssetLoadProgress {
    public final xj.a_2 asset;
    public final int successfulAssetCount;
    public final int failedAssetCount;
    public final int totalAssetCount;

    public AssetLoadProgress(xj.a_2 asset, int successfulAssetCount, int failedAssetCount, int totalAssetCount) {
        this.asset = asset;
        this.successfulAssetCount = successfulAssetCount;
        this.failedAssetCount = failedAssetCount;
        this.totalAssetCount = totalAssetCount;
    }
}
