/*
 * Pairs an asset entity with an isNew flag and gives the pair value behaviour: equals requires
 * both fields to match, and hashCode and toString are built from the same two fields.
 */
package app.updates.loader;

public final class AssetDownloadResult {
    public final xj.a_2 assetEntity;
    public final boolean isNew;

    public AssetDownloadResult(xj.a_2 assetEntity, boolean isNew) {
        jl.i_2.f("assetEntity", assetEntity);
        this.assetEntity = assetEntity;
        this.isNew = isNew;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetDownloadResult) {
                AssetDownloadResult assetDownloadResult = (AssetDownloadResult) obj;
                if (!jl.i_2.b(this.assetEntity, assetDownloadResult.assetEntity) || this.isNew != assetDownloadResult.isNew) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The entity hash is multiplied by 31, and Boolean.hashCode adds 1231 for true or 1237 for
        // false. An entity hash of 10 with isNew false gives 310 + 1237 = 1547.
        return Boolean.hashCode(this.isNew) + (this.assetEntity.hashCode() * 31);
    }

    public final String toString() {
        return "AssetDownloadResult(assetEntity=" + this.assetEntity + ", isNew=" + this.isNew + ')';
    }
}
