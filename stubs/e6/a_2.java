// Stand-in for an obfuscated copy of Glide's HttpGlideUrlLoader: loads URLs, with its model cache.
package e6;

public final class a_2 implements d6.t_2 {
    public final q5.g_2 modelCache;

    public a_2(q5.g_2 modelCache) {
        this.modelCache = modelCache;
    }
}
