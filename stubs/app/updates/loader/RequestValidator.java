// Stand-in for an obfuscated copy of expo-updates' FileDownloader: its suspend downloads g (asset), h (update), j and k (patch), which their frames re-enter with the state they saved; no loader task runs here (see AppLoaderTask).
package app.updates.loader;

public abstract class RequestValidator {

    public abstract Object g(Object asset, Object a, Object b, Object c, Object d, Object e, Object f, kotlin.coroutines.Continuation continuation) throws java.io.IOException;

    public abstract Object h(Object a, Object b, Object c, Object d, Object e, Object f, Object g, boolean dirty, Object h, Object i, Object j, kotlin.coroutines.Continuation continuation) throws java.io.IOException, org.json.JSONException;

    public abstract Object j(Object a, kotlin.coroutines.Continuation continuation);

    public abstract Object k(Object a, Object b, Object c, Object d, Object e, kotlin.coroutines.Continuation continuation) throws java.io.IOException, org.json.JSONException;
}
