// Stand-in for an obfuscated copy of expo-updates' AppLoaderTask: its suspend steps b, c, d and f, which their frames re-enter; the host's updates controller (g.f_2) starts no loader task, so none is made.
package app.updates.loader;

public abstract class AppLoaderTask {

    public abstract Object b(kotlin.coroutines.Continuation continuation);

    public abstract Object c(kotlin.coroutines.Continuation continuation);

    public abstract Object d(kotlin.coroutines.Continuation continuation);

    public abstract Object f(kotlin.coroutines.Continuation continuation);
}
