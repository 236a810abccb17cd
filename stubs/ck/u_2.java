// Stand-in for an obfuscated copy of expo-updates' Loader.OnUpdateResponseLoadedResult (a = shouldDownloadManifestIfPresentInResponse).
package ck;

public final class u_2 {
    public final boolean a;

    public u_2(boolean shouldDownloadManifestIfPresentInResponse) {
        this.a = shouldDownloadManifestIfPresentInResponse;
    }
}
