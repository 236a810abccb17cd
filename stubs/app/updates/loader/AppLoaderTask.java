// Stand-in for an obfuscated copy of expo-updates' AppLoaderTask: its callback h and suspend steps b, c, d and f, which their frames re-enter; the host's updates controller (g.f_2) starts no loader task, so none is made.
package app.updates.loader;

public abstract class AppLoaderTask {
    /** Its callback: a holder whose x is the startup procedure (fk.m_2). */
    public se.b_2 h;

    public abstract Object b(kotlin.coroutines.Continuation continuation);

    public abstract Object c(kotlin.coroutines.Continuation continuation);

    public abstract Object d(kotlin.coroutines.Continuation continuation);

    public abstract Object f(kotlin.coroutines.Continuation continuation);
}
