// Stand-in for an obfuscated copy of expo-updates' embedded-update loader: its suspend load step b, which its frame re-enters; no loader task runs here (see AppLoaderTask).
package app.updates.loader;

public abstract class CacheKeyRef {

    public abstract Object b(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, kotlin.coroutines.Continuation continuation);
}
